/*
 * Builds the two navigation actions that leave the terms-of-use screen. The private constructor
 * leaves only the companion factories, and each returns action-only directions without arguments.
 */
package com.cyritia.app.ui.onboarding.terms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class TermsOfUseFragmentDirections private constructor() {
  companion object {
    fun actionTermsOfUseFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_termsOfUseFragment_to_welcomeFragment)

    fun actionTermsOfUseFragmentToOnboardingSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_termsOfUseFragment_to_onboardingSignInFragment)
  }
}
