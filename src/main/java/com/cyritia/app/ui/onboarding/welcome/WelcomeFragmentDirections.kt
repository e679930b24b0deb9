/*
 * Builds the navigation action that leads from the welcome screen to the terms of use screen, with
 * no arguments.
 */
package com.cyritia.app.ui.onboarding.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class WelcomeFragmentDirections private constructor() {
  companion object {
    fun actionWelcomeFragmentToTermsOfUseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_termsOfUseFragment)
  }
}
