package com.cyritia.app.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isAuthenticated: the signed-in user has access to My Pages.
 */
@Serializable
data class UserAuthenticationStatus(
    @SerialName("IsAuthenticated") val isAuthenticated: Boolean
)
