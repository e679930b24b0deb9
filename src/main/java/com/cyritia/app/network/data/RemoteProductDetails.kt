/*
 * Holds one product's details as decoded from a JSON payload whose keys are capitalized, with
 * nested lists of images and attributes and an optional replacement product, using
 * kotlinx.serialization.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a capitalized JSON key to its property. No property has a default value, so
 * with default Json settings every key must be present; nullable properties may hold null, but Id,
 * IsPhasedOut and IsSelection need real values or decoding fails.
 */
@Serializable
data class RemoteProductDetails(
    @SerialName("Id") val id: String,
    @SerialName("ItemNumber") val itemNumber: String?,
    @SerialName("EDPNo") val edpNo: String?,
    @SerialName("Designation") val designation: String?,
    @SerialName("DesignationAnsi") val designationAnsi: String?,
    @SerialName("Grade") val grade: String?,
    @SerialName("GlobalDiscountGroup") val globalDiscountGroup: String?,
    @SerialName("GDGDescription") val gdgDescription: String?,
    @SerialName("Images") val images: List<RemoteImage>?,
    @SerialName("Tooltype") val tooltype: String?,
    @SerialName("InventoryClassCode") val inventoryClassCode: String?,
    @SerialName("Attributes") val attributes: List<RemoteProductAttribute>?,
    @SerialName("ReplacementProduct") val replacementProduct: RemoteReplacementProduct?,
    @SerialName("IsPhasedOut") val isPhasedOut: Boolean,
    @SerialName("IsSelection") val isSelection: Boolean,
    @SerialName("PriceBookCode") val priceBookCode: String?,
    @SerialName("Description") val description: String?,
    @SerialName("NumberOfMachineProducts") val numberOfMachineProducts: Int?,
    @SerialName("NumberOfWorkpieceProducts") val numberOfWorkpieceProducts: Int?,
    @SerialName("NumberOfPeripheralProducts") val numberOfPeripheralProducts: Int?,
    @SerialName("NumberOfApplicableProducts") val numberOfApplicableProducts: Int?,
)
