/*
 * Turns the authorization code from the sign-in redirect into a stored session and reports the
 * outcome through two live data fields. onAuthenticated launches one coroutine that fetches
 * tokens, signs in through authModel, logs analytics and then checks the new access token for My
 * Pages access. reset puts both fields back to their idle values.
 */
package com.cyritia.app.auth.signin

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.network.SecoApiService
import com.cyritia.app.network.SignInApiService
import com.melsanor.apputils.common.dagger.FragmentScope
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Exchanges the code of the sign-in redirect for tokens, signs in with the id token's subject as
 * user name and checks whether the user has My Pages access.
 */
@FragmentScope
class SignInViewModel @Inject constructor(
    private val apiService: SignInApiService,
    private val authModel: AuthModel,
    private val secoApiService: SecoApiService,
    private val analytics: SecoAnalytics
) : ViewModel(), SignInModel {

    /**
     * Parsed once, when the view model is built.
     */
    override val signInUri: Uri = Uri.parse(apiService.signInUrl)
    /**
     * Has no value until a sign-in succeeds or reset runs; a failed token request leaves it
     * unchanged.
     */
    override val signInComplete = MutableLiveData<LoginState>()
    override val error = MutableLiveData<Boolean>()

    override fun onAuthenticated(code: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the work is cancelled if the view model is cleared first.
            // On Resource.Error only error is set to true.
            when (val tokens = apiService.getToken(code)) {
                is Resource.Success -> with(tokens.data) {
                    // A missing refresh token is stored as an empty string.
                    authModel.signIn(JWT(idToken).subject, accessToken, refreshToken ?: "", expiresIn)
                    analytics.logEvent(AnalyticsEvent.Login)
                    analytics.setIsSignedIn(true)
                    // Runs after signIn, so the session is kept even when this check fails.
                    val status = secoApiService.userAuthentication(accessToken)
                    // A failed check counts as no My Pages access: an Error result or
                    // isAuthenticated false both give LOGGED_IN.
                    signInComplete.value =
                        if (status is Resource.Success && status.data.isAuthenticated) LoginState.LOGGED_IN_MY_PAGES
                        else LoginState.LOGGED_IN
                }
                is Resource.Error -> error.value = true
            }
        }
    }

    /**
     * Sets both fields to their idle values, NOT_LOGGED_IN and false.
     */
    override fun reset() {
        signInComplete.value = LoginState.NOT_LOGGED_IN
        error.value = false
    }
}
