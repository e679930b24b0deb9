/*
 * Serializable group holding a name, a sort order and a list of material parameters, read from
 * capitalized JSON keys.
 */
package com.cyritia.app.network.dagger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaterialGroupJson(
    @SerialName("Name")
    val name: String,
    @SerialName("SortOrder")
    val sortOrder: Int,
    @SerialName("Parameters")
    val parameters: List<MaterialParameterJson>
)
