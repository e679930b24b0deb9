/*
 * Decodes one Name/Value pair from JSON, with a TranslationID that stays null when the key is
 * absent.
 */
package com.cyritia.app.network.dagger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaterialParameterJson(
    @SerialName("Name")
    val name: String,
    @SerialName("Value")
    val value: String,
    @SerialName("TranslationID")
    val translationId: String? = null,
)
