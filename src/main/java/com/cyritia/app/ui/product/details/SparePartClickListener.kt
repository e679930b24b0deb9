/*
 * Callback that receives the URL and link type of a tapped spare-parts link.
 */
package com.cyritia.app.ui.product.details

import com.cyritia.app.data.SparePartsLink

interface SparePartClickListener {
    fun sparePartClicked(url: String, linkType: SparePartsLink.LinkType)
}
