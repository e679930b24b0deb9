/*
 * Exposes AuthModel's sign-in state to onboarding without storing anything itself: every property
 * read goes through to AuthModel each time, and signOut forwards directly.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.LiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.auth.signin.AuthModel
import javax.inject.Inject

@FragmentScope
class OnboardingSignInViewModel @Inject constructor(
    private val model: AuthModel
) : OnboardingSignInModel {

    override val signedIn: LiveData<Boolean>
        get() = model.signedIn

    override val username: String
        get() = model.username

    override val isSignedIn: Boolean
        get() = model.isSignedIn()

    override fun signOut() = model.signOut()
}
