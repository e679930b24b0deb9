/*
 * Declares what the product screen needs from its view model: observable screen state, a stream of
 * events, product and favorite-list loading, login status, and adding to or removing from favorite
 * lists.
 */
package com.cyritia.app.ui.product.details

import androidx.lifecycle.LiveData
import com.cyritia.app.common.utils.Event
import com.cyritia.repository.data.FavoriteList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ProductModel {
    val state: LiveData<State>

    val events: Flow<Event>

    fun getProduct(itemNumber: String)

    fun getFavoriteLists()

    val isLoggedIn: StateFlow<Boolean?>

    fun optimisticallySetLoggedInToTrue()

    fun addToFavoriteList(favoriteList: FavoriteList)

    fun removeFromFavoriteList(favoriteList: FavoriteList)

    fun addToNewFavoriteList(favoriteListName: String)

    fun isFavorite(id: String): Boolean
}
