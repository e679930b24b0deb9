/*
 * Dagger subcomponent that injects five onboarding fragment types using bindings from four
 * modules. The market view model carries the same FragmentScope, so each built component holds one
 * instance of it. Every fragment injected through that component therefore shares that instance,
 * and so sees the same market state.
 */
package com.cyritia.app.ui.onboarding

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.ui.onboarding.main.OnboardingNavigationFragment
import com.cyritia.app.ui.onboarding.markets.MarketsFragment
import com.cyritia.app.ui.onboarding.offline.OfflineFragment
import com.cyritia.app.ui.onboarding.signin.OnboardingSignInFragment
import com.cyritia.app.ui.onboarding.terms.TermsOfUseFragment
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OnboardingModule::class,
        OnboardingMarketModule::class,
        OnboardingSignInModule::class,
        OnboardingOfflineDataModule::class
    ]
)
@FragmentScope
interface OnboardingComponent {

    fun inject(fragment: OnboardingNavigationFragment)

    fun inject(fragment: MarketsFragment)

    fun inject(fragment: OfflineFragment)

    fun inject(fragmentOnboarding: OnboardingSignInFragment)

    fun inject(fragment: TermsOfUseFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): OnboardingComponent
    }
}
