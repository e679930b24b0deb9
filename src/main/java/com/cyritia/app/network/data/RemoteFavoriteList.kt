/*
 * Models a favorites list received over the network, with its entries held as RemoteListItem
 * values.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Id and ListNote accept null values.
 */
@Serializable
data class RemoteFavoriteList(
    @SerialName("Id") val id: String?,
    @SerialName("Name") val name: String,
    @SerialName("ListNote") val listNote: String?,
    @SerialName("Items") val items: List<RemoteListItem>
)
