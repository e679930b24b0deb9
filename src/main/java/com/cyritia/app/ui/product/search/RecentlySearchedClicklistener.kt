/*
 * Callbacks for tapping a recent-search row or its remove button.
 */
package com.cyritia.app.ui.product.search

interface RecentlySearchedClicklistener {
    fun onRecentlySearchedItemClicked(item: String)
    fun onRecentlySearchedItemRemoved(item: String, position: Int)
}
