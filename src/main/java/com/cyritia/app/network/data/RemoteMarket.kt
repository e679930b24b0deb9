/*
 * Holds one decoded market record, mapping capitalized JSON keys such as Name and SOSMarket onto
 * camel-case properties.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json settings require every key; nullable ones also accept
 * null.
 */
@Serializable
data class RemoteMarket(
    @SerialName("Name") val name: String,
    @SerialName("Code") val code: String,
    @SerialName("CountryCodes") val countryCodes: List<String>?,
    @SerialName("OfficePresent") val officePresent: Boolean,
    @SerialName("PrimaryLanguage") val primaryLanguage: String?,
    @SerialName("NewUsersDefaultFolderName") val newUsersDefaultFolderName: String?,
    @SerialName("SOSMarket") val sosMarket: String?
)
