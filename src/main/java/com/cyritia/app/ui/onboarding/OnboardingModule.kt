/*
 * Dagger binding that supplies OnboardingViewModel wherever OnboardingModel is requested.
 */
package com.cyritia.app.ui.onboarding

import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingModule {

    @Binds
    abstract fun bindOnboardingModel(model: OnboardingViewModel): OnboardingModel
}
