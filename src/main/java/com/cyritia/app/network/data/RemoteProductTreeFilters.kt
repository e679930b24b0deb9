/*
 * Decodes the filter set: SMG strings, application entries and a product count.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty lists or zero, but an explicit JSON null still decodes either
 * list as null.
 */
@Serializable
data class RemoteProductTreeFilters(
    @SerialName("SMGs")
    val smgs: List<String>? = emptyList(),
    @SerialName("Applications")
    val applications: List<RemoteProductTreeFilterApplication>? = emptyList(),
    @SerialName("ProductCount")
    val productCount: Int = 0
)
