/*
 * Contract for stored sign-in state: token and username getters, an observable signedIn flag, and
 * operations that sign in, refresh, replace the access token or sign out.
 */
package com.cyritia.app.auth.signin

import androidx.lifecycle.LiveData
import com.cyritia.app.network.data.RefreshTokenResponse

interface AuthModel {
    val signedIn: LiveData<Boolean>

    val accessToken: String
    val refreshToken: String
    val username: String

    fun isSignedIn(): Boolean
    fun setAccessToken(token: String)
    fun signIn(username: String?, accessToken: String, refreshToken: String, expiresIn: Long)
    fun signOut()
    fun refresh(tokenResponse: RefreshTokenResponse)
}
