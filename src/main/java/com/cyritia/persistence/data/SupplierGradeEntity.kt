/*
 * Immutable record of one grade for one supplier, with nullable columns for the second ISO
 * suitability and for each optional wear, toughness, speed and universal attribute.
 */
package com.cyritia.persistence.data

data class SupplierGradeEntity(
    val id: Int,
    val supplierId: Int,
    val grade: String,
    val type: String,
    val isoSuitability: String,
    val isoSuitability2: String?,
    val secoEq: String,
    val higherWearResistance: String?,
    val higherToughness: String?,
    val higherSpeedCapabilities: String?,
    val universal: String?
)
