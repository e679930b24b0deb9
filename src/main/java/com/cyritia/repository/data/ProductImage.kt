/*
 * Pairs an image link with an optional image type taken from a fixed set of kinds.
 */
package com.cyritia.repository.data

data class ProductImage(
    val imageType: ImageTypes?,
    val imageLink: String
) {
    enum class ImageTypes {
        PHOTO_STILL,
        AS_DELIVERED_IMAGE,
        COLOR_ILLUSTRATION,
        BW_IMAGE,
        CALLOUT_ILLUSTRATION
    }
}
