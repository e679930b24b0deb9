/*
 * Models a network image whose link is read from the JSON key Lo_res.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteImage(
    @SerialName("ImageType") val imageType: String?,
    @SerialName("Lo_res") val imageLink: String?
)
