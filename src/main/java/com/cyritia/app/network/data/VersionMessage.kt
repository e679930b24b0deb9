/*
 * Carries one alert's title, numeric severity, description, button title and link, decoded from
 * JSON with kotlinx.serialization.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all five PascalCase keys are present.
 */
@Serializable
data class VersionMessage(
    @SerialName("AlertTitle")
    var alertTitle: String,
    @SerialName("AlertSeverity")
    var alertSeverity: Int,
    @SerialName("AlertDescription")
    var alertDescription: String,
    @SerialName("AlertButtonTitle")
    var alertButtonTitle: String,
    @SerialName("AlertLink")
    var alertLink: String,
)
