/*
 * Maps one list entry from the serialized keys ItemNumber and Note, and either value may be null.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteListItem(
    @SerialName("ItemNumber") val itemNumber: String?,
    @SerialName("Note") val note: String?
)
