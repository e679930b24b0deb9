/*
 * Contract holding whether the user agreed to the terms.
 */
package com.cyritia.app.ui.onboarding

interface OnboardingModel {
    var hasAgreedToTerms: Boolean
}
