/*
 * Builds the navigation actions that leave the onboarding sign-in screen. The private constructor
 * leaves only the companion factories, and each returns directions holding an action id and no
 * arguments.
 */
package com.cyritia.app.ui.onboarding.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class OnboardingSignInFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingSignInFragmentToMarketsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingSignInFragment_to_marketsFragment)

    fun actionOnboardingSignInFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingSignInFragment_to_signInFragment)
  }
}
