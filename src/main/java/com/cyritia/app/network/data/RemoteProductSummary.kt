/*
 * Describes the shape of a product summary decoded by kotlinx.serialization from a remote payload,
 * with its image carried as a nested RemoteImage.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so with default Json settings every key must be present;
 * only isSelection rejects null.
 */
@Serializable
data class RemoteProductSummary(
    @SerialName("ItemNumber") val itemNumber: String?,
    @SerialName("EDPNo") val edpNo: String?,
    @SerialName("Designation") val designation: String?,
    @SerialName("DesignationAnsi") val designationAnsi: String?,
    @SerialName("Grade") val grade: String?,
    @SerialName("GlobalDiscountGroup") val globalDiscountGroup: String?,
    @SerialName("GDGDescription") val gdgDescription: String?,
    @SerialName("Image") val image: RemoteImage?,
    @SerialName("IsSelection") val isSelection: Boolean
)
