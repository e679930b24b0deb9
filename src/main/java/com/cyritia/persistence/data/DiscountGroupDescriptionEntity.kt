/*
 * Pairs a GDGCode with its Description text; equality compares both fields.
 */
package com.cyritia.persistence.data

data class DiscountGroupDescriptionEntity(
    val Description: String,
    val GDGCode: String
)
