/*
 * Read-write strings for the favorite products and the selected favorite list.
 */
package com.cyritia.app.common.preferences

interface FavoritePreferences {
    var favoriteProducts: String

    var selectedFavoriteList: String
}
