/*
 * Sets out what the favorites screen asks of its view model. The selected favorite list and
 * product item are shared state for the remove and set calls. Results come back through state,
 * events and showReview.
 */
package com.cyritia.app.ui.favorites

import androidx.lifecycle.LiveData
import com.cyritia.app.common.utils.Event
import com.cyritia.app.data.ProductListView
import com.cyritia.repository.data.FavoriteList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FavoritesModel {

    fun getSelectedFavoriteList(): FavoriteList?

    fun setSelectedFavoriteList(list: FavoriteList)

    var selectedProductItem: ProductListView?

    val state: LiveData<ViewState>

    val events: Flow<Event>

    val showReview: StateFlow<Boolean>

    suspend fun getFavoriteLists()

    fun removeSelectedFavoriteList()

    fun removeSelectedFavoriteListItem(itemNumber: String)

    fun removeSelectedListNote()

    /**
     * Takes no item number, so the target comes from selectedProductItem, which the item menu sets
     * before it opens the note editor.
     */
    fun setItemNote(note: String?)

    fun setSelectedListName(name: String)

    fun setSelectedListNote(note: String?)

    fun removeItemNote(itemNumber: String)

}
