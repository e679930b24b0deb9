/*
 * Immutable product details screen state; product and error may be null, and
 * includedInFavoriteLists is kept apart from all favoriteLists.
 */
package com.cyritia.app.ui.product.details

import com.cyritia.app.common.utils.Error
import com.cyritia.app.data.ProductDetailView
import com.cyritia.repository.data.FavoriteList

data class State(
    val isLoading: Boolean,
    val isNafta: Boolean,
    val product: ProductDetailView?,
    val favoriteLists: List<FavoriteList>,
    val includedInFavoriteLists: List<FavoriteList>,
    val error: Error?,
    val showReview: Boolean
)
