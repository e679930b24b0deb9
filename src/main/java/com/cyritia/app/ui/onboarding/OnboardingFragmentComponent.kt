/*
 * Exposes the builder for creating an onboarding component on demand.
 */
package com.cyritia.app.ui.onboarding

interface OnboardingFragmentComponent {

    val onboardingComponentBuilder: OnboardingComponent.Builder
}
