/*
 * Holds one chipbreaker record linked to a supplier through supplierId; only the two feed values
 * are nullable.
 */
package com.cyritia.persistence.data

data class SupplierChipbreakerEntity(
    val id: Int,
    val supplierId: Int,
    val chipbreaker: String,
    val type: String,
    val material: String,
    val applicationType: String,
    val secoEq: String,
    val secoLowerFeed:String?,
    val secoHigherFeed:String?
)
