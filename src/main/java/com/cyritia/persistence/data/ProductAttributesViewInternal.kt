package com.cyritia.persistence.data

/**
 * Every field is nullable, so any column may be missing; Value is a String even for numeric data
 * types.
 */
data class ProductAttributesViewInternal(
    val Name: String?,
    val Description: String?,
    val Unit: String?,
    val DisplayName: String?,
    val DataType: String?,
    val DisplayDecimals: Int?,
    val DisplayDecimalsInch: Int?,
    val Value: String?,
    val ProductId: Int?,
    val ItemNumber: String?
)
