/*
 * Creates the navigation action from the development screen to onboarding. The action carries no
 * arguments, only its action id.
 */
package com.cyritia.app.ui.settings.development

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cyritia.app.R

class DevelopmentFragmentDirections private constructor() {
    companion object {
        fun actionDevelopmentFragmentToOnboardingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_developmentFragment_to_onboardingFragment)
        }
    }
}
