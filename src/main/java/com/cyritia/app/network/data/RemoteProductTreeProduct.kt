/*
 * Describes one product decoded from JSON with capitalized keys.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing ImageUrl becomes null; the other keys are required.
 */
@Serializable
data class RemoteProductTreeProduct(
    @SerialName("ItemNumber") val itemNumber: String,
    @SerialName("Title") val title: String,
    @SerialName("ImageUrl") val imageUrl: String? = null,
    @SerialName("IsSelection") val isSelection: Boolean,
)
