/*
 * A link to one article page tab, with its label and icon resource ids and its kind.
 */
package com.cyritia.app.data

data class SparePartsLink(
    val textId: Int,
    val drawableId: Int,
    val url: String,
    val linkType: LinkType
) {
    enum class LinkType {
        APPLICABLE_PRODUCT, CUTTING_DATA, MACHINE_SIDE, WORKPIECE_SIDE, SPARE_PARTS, UNKNOWN
    }
}
