/*
 * One product attribute as the server sends it, read from capitalized JSON keys.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an object that lacks any of these keys still decodes instead of
 * failing.
 */
@Serializable
data class RemoteProductAttribute(
    @SerialName("Name") val name: String? = null,
    @SerialName("DisplayName") val displayName: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("Value") val value: String? = null,
    @SerialName("Unit") val unit: String? = null,
    @SerialName("DataType") val dataType: String? = null,
    @SerialName("DisplayDecimals") val displayDecimals: Int? = null,
    @SerialName("DisplayDecimalsInch") val displayDecimalsInch: Int? = null,
)
