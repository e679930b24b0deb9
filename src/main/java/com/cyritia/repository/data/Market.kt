/*
 * Describes a market; only code, name and officePresent are required, the rest are nullable.
 */
package com.cyritia.repository.data

data class Market(
    val code: String,
    val name: String,
    val countryCodes: List<String>?,
    val officePresent: Boolean,
    val primaryLanguage: String?,
    val newUsersDefaultFolderName: String?,
    val sosMarket: String?,
)
