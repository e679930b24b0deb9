/*
 * Decodes a version check's result: whether an update is mandatory, plus optional update and
 * launch alerts that share the VersionMessage shape.
 */
package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionStatus(
    @SerialName("MustUpdate")
    val mustUpdate: Boolean,
    @SerialName("VersionMessage")
    val versionMessage: VersionMessage?,
    @SerialName("LaunchMessage")
    val launchMessage: VersionMessage?,
)
