/*
 * Product search screen state: loading flag, search results, recent search terms and an optional
 * error.
 */
package com.cyritia.app.ui.product.search

import com.cyritia.app.common.utils.Error
import com.cyritia.app.data.ProductListView

data class State(
    val isLoading: Boolean,
    val searchResult: List<ProductListView>,
    val recentlySearched: List<String>,
    val error: Error?
)
