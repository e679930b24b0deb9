/*
 * Callback the favorite-list adapter calls with the tapped list, typed as Any.
 */
package com.cyritia.app.ui.favorites

interface FavoriteListsClickListener {
    fun onFavoriteListClick(item: Any)
}
