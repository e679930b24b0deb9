/*
 * Decodes one translation entry from JSON, mapping the keys TranslationID, CultureID and Text onto
 * camel-case properties.
 */
package com.cyritia.app.network.dagger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaterialGroupTranslation(
    @SerialName("TranslationID") val translationId: String,
    @SerialName("CultureID") val cultureId: String,
    @SerialName("Text") val text: String
)
