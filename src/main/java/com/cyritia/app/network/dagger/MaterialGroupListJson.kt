/*
 * Serializable wrapper that holds the list of material groups under one JSON key.
 */
package com.cyritia.app.network.dagger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaterialGroupListJson(
    @SerialName("SMGs")
    val smgs: List<MaterialGroupJson>
)
