package com.cyritia.app.ui.product.details

import android.view.View

import com.cyritia.app.data.ProductDetailView

/**
 * Opens the replacement product of [product] when the message of [messageType] is clicked.
 */
internal class ProductMessageClickListener(
    private val messageType: ProductDetailView.MessageType,
    private val fragment: ProductFragment,
    private val product: ProductDetailView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The message type is not used here; every click opens the replacement product's item
        // number.
        fragment.onMessagesClicked(product.replacementProduct?.itemNumber)
    }
}
