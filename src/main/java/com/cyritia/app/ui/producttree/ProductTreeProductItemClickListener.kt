package com.cyritia.app.ui.producttree

import com.cyritia.repository.data.ProductTreeProduct

/**
 * Receives the product object of the tapped row, not its position.
 */
interface ProductTreeProductItemClickListener {
    fun onProductListItemClicked(productTreeProduct: ProductTreeProduct)
}
