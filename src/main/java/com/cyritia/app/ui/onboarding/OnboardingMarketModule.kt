/*
 * Dagger binding that supplies OnboardingMarketViewModel wherever OnboardingMarketModel is
 * requested.
 */
package com.cyritia.app.ui.onboarding

import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingMarketModule {

    @Binds
    abstract fun bindOnboardingMarketModel(model: OnboardingMarketViewModel): OnboardingMarketModel
}
