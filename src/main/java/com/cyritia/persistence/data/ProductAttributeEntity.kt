/*
 * Describes one product attribute with optional unit and display texts, plus separate decimal
 * counts for normal and inch display.
 */
package com.cyritia.persistence.data

data class ProductAttributeEntity(
    val Id: Int,
    val Name: String,
    val Description: String?,
    val Unit: String?,
    val DisplayName: String?,
    val DataType: String?,
    val DisplayDecimals: Int,
    val DisplayDecimalsInch: Int
)
