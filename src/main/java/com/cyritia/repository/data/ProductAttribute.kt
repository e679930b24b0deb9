/*
 * Holds one named product attribute with its display text, data type, inch display decimals, and
 * an editable value and unit.
 */
package com.cyritia.repository.data

data class ProductAttribute(
    val name: String?,
    val displayName: String?,
    val description: String?,
    var value: String?,
    var unit: String?,
    val dataType: String?,
    val displayDecimalsInch: Int?
)
