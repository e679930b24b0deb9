/*
 * Wraps the JSON object whose Translations array decodes into a list of MaterialGroupTranslation
 * entries.
 */
package com.cyritia.app.network.dagger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaterialGroupTranslationsJson(
    @SerialName("Translations") val translations: List<MaterialGroupTranslation>
)
