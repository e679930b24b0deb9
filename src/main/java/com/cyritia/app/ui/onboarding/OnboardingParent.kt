/*
 * Callbacks a child onboarding screen uses to advance or restart the flow.
 */
package com.cyritia.app.ui.onboarding

interface OnboardingParent {
    fun continueOnboardingFrom(fragment: OnboardingChild)
    fun restartOnboardingFrom(fragment: OnboardingChild)
}
