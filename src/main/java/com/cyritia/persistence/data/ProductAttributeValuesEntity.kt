/*
 * Pairs one attribute with one product and holds that pairing's value columns, each nullable.
 */
package com.cyritia.persistence.data

data class ProductAttributeValuesEntity(
    val AttributeId: Int,
    val ProductId: Int,
    val TextValue: String?,
    val NumValue: Double?,
    val Value: String?
)
