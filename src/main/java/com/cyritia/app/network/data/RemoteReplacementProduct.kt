/*
 * Holds one replacement-product record decoded from JSON, mapping each capitalized key to a
 * property; every value may be null except the IsIGuide flag.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ReplacementDate is kept as a plain string, so no date parsing happens during decoding.
 */
@Serializable
data class RemoteReplacementProduct(
    @SerialName("ItemNumber") val itemNumber: String?,
    @SerialName("EDPNo") val edpNo: String?,
    @SerialName("Designation") val designation: String?,
    @SerialName("DesignationAnsi") val designationAnsi: String?,
    @SerialName("Grade") val grade: String?,
    @SerialName("IsIGuide") val isIGuide: Boolean,
    @SerialName("ReplacementDate") val replacementDate: String?,
)
