/*
 * Holds a culture's name and code with its market, read from the JSON keys "Name", "Code" and
 * "Market".
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteCulture(
	@SerialName("Name")
	val name: String,
	@SerialName("Code")
	val code: String,
	@SerialName("Market")
	val market: RemoteMarket,
)
