/*
 * Dagger binding that supplies OnboardingOfflineDataViewModel wherever OnboardingOfflineDataModel
 * is requested.
 */
package com.cyritia.app.ui.onboarding

import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingOfflineDataModule {

    @Binds
    abstract fun bindOnboardingModel(model: OnboardingOfflineDataViewModel): OnboardingOfflineDataModel
}
