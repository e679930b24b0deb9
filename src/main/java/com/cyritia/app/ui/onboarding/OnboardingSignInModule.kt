/*
 * Dagger binding that supplies OnboardingSignInViewModel wherever OnboardingSignInModel is
 * injected.
 */
package com.cyritia.app.ui.onboarding

import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingSignInModule {

    @Binds
    abstract fun bindOnboardingSignInModel(model: OnboardingSignInViewModel): OnboardingSignInModel
}
