/*
 * Maps one manufacturing record with keys CreatedAt, BatchId and ItemNumber; no field is nullable
 * or has a default, so a missing or null key fails decoding.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CreatedAt is kept as an unparsed string.
 */
@Serializable
data class RemoteManufacturingData (
    @SerialName("CreatedAt") val createdAt: String,
    @SerialName("BatchId") val batchId: Int,
    @SerialName("ItemNumber") val itemNumber: String
)
