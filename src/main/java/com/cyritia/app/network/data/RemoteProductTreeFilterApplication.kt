/*
 * Decodes one application filter from required JSON keys Id, DisplayName and ImageUrl, none of
 * which has a default.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteProductTreeFilterApplication(
    @SerialName("Id")
    val id: String,
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("ImageUrl")
    val imageUrl: String
)
