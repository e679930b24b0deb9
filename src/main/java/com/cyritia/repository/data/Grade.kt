/*
 * Groups a grade's nine descriptive text fields into one immutable record, compared by every
 * field.
 */
package com.cyritia.repository.data

data class Grade(
    val name: String,
    val type: String,
    val isoSuitability: String,
    val isoSuitability2: String,
    val secoEq: String,
    val higherWearResistance: String,
    val higherToughness: String,
    val higherSpeedCapability: String,
    val universal: String,
)
