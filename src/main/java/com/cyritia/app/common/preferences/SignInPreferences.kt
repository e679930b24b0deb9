/*
 * The signed-in user's name, tokens and token expiry, plus a reset method.
 */
package com.cyritia.app.common.preferences

interface SignInPreferences {
    var username: String

    var accessToken: String

    var refreshToken: String

    var accessTokenExpiresAt: Long

    fun resetSignInPreferences()
}
