/*
 * Keeps sign-in state in SignInPreferences and exposes whether the user is signed in as LiveData.
 * signIn and refresh write the tokens and turn a relative lifetime into an absolute expiry in
 * epoch seconds. signOut resets the preferences and clears WebView cookies. Every change ends with
 * setSignedIn, which re-evaluates isSignedIn and posts the result, so signedIn follows what is
 * stored. The token and username getters read preferences on every access rather than caching.
 */
package com.cyritia.app.auth.signin

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.cyritia.app.common.preferences.SignInPreferences
import com.cyritia.app.network.data.RefreshTokenResponse
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AuthViewModel @Inject constructor(
    private val preferences: SignInPreferences,
) : AuthModel {

    private val _signedIn: MutableLiveData<Boolean> = MutableLiveData()

    override val signedIn: LiveData<Boolean> get() = _signedIn

    override val accessToken: String
        get() = preferences.accessToken

    override val refreshToken: String
        get() = preferences.refreshToken

    override val username: String
        get() = preferences.username

    init {
        // Publishes the state already stored from an earlier session, so observers get a value
        // before any sign-in call.
        setSignedIn()
    }

    override fun setAccessToken(token: String) {
        preferences.accessToken = token
    }

    override fun isSignedIn(): Boolean {
        val accessTokenAvailable = preferences.accessToken.isNotEmpty()
        // Expiry is in epoch seconds: signing in at 1000 with expiresIn 3600 stores 4600, so this
        // holds only while now is below 4600.
        val accessTokenNotExpired = preferences.accessTokenExpiresAt > Instant.now().epochSecond

        return accessTokenAvailable && accessTokenNotExpired
    }

    private fun setSignedIn() {
        // postValue delivers on the main thread later, so it can be called from any thread, but
        // signedIn may briefly lag the preferences.
        _signedIn.postValue(isSignedIn())
    }

    override fun signIn(username: String?, accessToken: String, refreshToken: String, expiresIn: Long) {
        Timber.i("Sign in")
        // A null username keeps whatever username was stored before.
        username?.let { preferences.username = it }

        preferences.accessToken = accessToken
        preferences.refreshToken = refreshToken
        preferences.accessTokenExpiresAt = Instant.now().plusSeconds(expiresIn).epochSecond
        setSignedIn()
    }

    override fun signOut() {
        preferences.resetSignInPreferences()

        with(CookieManager.getInstance()) {
            // Cookies are cleared too, since the sign-in WebView keeps its session in them.
            removeAllCookies(null)
        }
        setSignedIn()
    }

    override fun refresh(tokenResponse: RefreshTokenResponse) {
        val jwt = JWT(tokenResponse.idToken)
        // The username comes from the id token's subject claim; a token without one leaves the
        // stored username unchanged, and a malformed token makes the JWT constructor throw before
        // any preference is written.
        jwt.subject?.let { preferences.username = it }

        preferences.accessToken = tokenResponse.accessToken
        preferences.refreshToken = refreshToken
        preferences.accessTokenExpiresAt = Instant.now().plusSeconds(tokenResponse.expiresIn).epochSecond

        setSignedIn()
    }
}
