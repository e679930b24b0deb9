/*
 * Models one product tree node as JSON, with ancestor and child lists that hold nodes of the same
 * type.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only NodeId and Title; any other missing key falls back to null or an empty
 * list.
 */
@Serializable
data class RemoteProductTreeNode(
    @SerialName("NodeId")
    val id: Int,
    @SerialName("Title")
    val title: String,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Ancestors")
    val ancestors: List<RemoteProductTreeNode> = emptyList(),
    @SerialName("Children")
    val children: List<RemoteProductTreeNode> = emptyList(),
    @SerialName("IsEdgeNode")
    val isEdgeNode: Boolean? = null,
    @SerialName("ImageUrl")
    val imageUrl: String? = null,
    @SerialName("IconUrl")
    val iconUrl: String? = null,
)
