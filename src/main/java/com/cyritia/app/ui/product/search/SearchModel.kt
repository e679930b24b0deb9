/*
 * Contract for the search screen: observable state, an offline flag, searching, and edits to the
 * recent-search list.
 */
package com.cyritia.app.ui.product.search

import androidx.lifecycle.LiveData

interface SearchModel {
    val state: LiveData<State>
    val canSearchOffline: LiveData<Boolean>
    fun search(query: String)
    fun removeRecentlySearchedItem(index: Int)
    fun addRecentlySearchedItem(query: String)
    fun clear()
}
