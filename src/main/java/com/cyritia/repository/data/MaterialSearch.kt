/*
 * Holds one material search record as an immutable value whose equality covers every field.
 */
package com.cyritia.repository.data

/**
 * rmMetric, rmImperial and hrc are nullable Ints, so absent values stay null, not zero.
 */
data class MaterialSearch(
    val id: String,
    val std: String,
    val name: String,
    val stdDin: String?,
    val searchString: String,
    val language: String,
    val form: String?,
    val condition: String?,
    val structure: String?,
    val smg: String,
    val materialId: String,
    val guid: String,
    val rmMetric: Int?,
    val rmImperial: Int?,
    val hrc: Int?,
    val sortOrder: String,
)
