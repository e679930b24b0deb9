/*
 * Pairs the decoded products with the HasMore flag.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent Products gives an empty list; a JSON null gives null.
 */
@Serializable
data class RemoteProductTreeProducts(
    @SerialName("HasMore") val hasMore: Boolean,
    @SerialName("Products") val products: List<RemoteProductTreeProduct>? = listOf(),
)
