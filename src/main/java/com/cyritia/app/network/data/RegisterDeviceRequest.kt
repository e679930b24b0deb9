/*
 * Request body that registers a device by its handle and type, sent under capitalized JSON keys.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceRequest(
    @SerialName("DeviceHandle") val deviceHandle: String,
    @SerialName("Type") val type: String
)
