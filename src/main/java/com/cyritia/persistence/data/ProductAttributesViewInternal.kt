/*
 * Holds one attribute row for a product, with its labels, unit, data type, decimal settings and
 * text value, all nullable.
 */
package com.cyritia.persistence.data

data class ProductAttributesViewInternal(
    val name: String?,
    val description: String?,
    val unit: String?,
    val displayName: String?,
    val dataType: String?,
    val displayDecimals: Int?,
    val displayDecimalsInch: Int?,
    val value: String?,
    val productId: Int?,
    val itemNumber: String?
)
