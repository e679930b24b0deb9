/*
 * Receives taps on product rows, and long presses together with the view that triggered them.
 */
package com.cyritia.app.ui.product.common

import android.view.View
import com.cyritia.app.data.ProductListView

interface ProductListItemClicklistener {
    fun onProductListItemClicked(productListView: ProductListView)
    fun onProductListItemLongClicked(view: View, productListView: ProductListView)
}
