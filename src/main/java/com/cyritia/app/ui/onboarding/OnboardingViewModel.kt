/*
 * Backs the terms-agreement flag directly with UserPreferences, so reads and writes go straight to
 * the stored preference and nothing is cached here.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.ViewModel
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.UserPreferences
import javax.inject.Inject

@FragmentScope
class OnboardingViewModel @Inject constructor(private val preferences: UserPreferences) : ViewModel(),
    OnboardingModel {

    override var hasAgreedToTerms: Boolean
        get() = preferences.hasAgreedToTerms
        set(hasAgreedToTerms) {
            preferences.hasAgreedToTerms = hasAgreedToTerms
        }
}
