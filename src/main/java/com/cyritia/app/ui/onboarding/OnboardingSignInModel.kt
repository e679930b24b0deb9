/*
 * Sign-in status, user name and sign-out action for onboarding.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.LiveData

interface OnboardingSignInModel {
    val signedIn: LiveData<Boolean>
    val username: String
    val isSignedIn: Boolean

    fun signOut()
}
