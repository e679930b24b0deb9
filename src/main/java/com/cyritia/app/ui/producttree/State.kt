/*
 * Holds the product tree screen's state as one immutable value. The defaults describe a screen
 * before any search: nothing loading, no tree type, empty filters, path and products, a count of
 * zero and firstSearch true.
 */
package com.cyritia.app.ui.producttree

import android.os.Parcelable
import com.cyritia.app.network.data.RegisterProductTreeFilter
import com.cyritia.app.ui.calculators.data.ProductTreeTypes
import com.cyritia.repository.data.ProductTreeNode
import com.cyritia.repository.data.ProductTreeProducts
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so each property type, including ProductTreeNode,
 * ProductTreeProducts and the filters, must itself be supported by Parcel.
 */
@Parcelize
data class State(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val productTreeTypes: ProductTreeTypes? = null,
    val currentFiltersSelected: List<RegisterProductTreeFilter> = emptyList(),
    val currentTreePath: List<ProductTreeNode> = emptyList(),
    val productList: ProductTreeProducts = ProductTreeProducts(),
    val isEdgeNode: Boolean = false,
    val filtersExists: Boolean = false,
    val productCount: Int = 0,
    val currentId: Int? = null,
    val skip: Int = 0,
    val firstSearch: Boolean = true
): Parcelable
