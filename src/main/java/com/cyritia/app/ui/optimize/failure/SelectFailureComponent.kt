package com.cyritia.app.ui.optimize.failure

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

/**
 * Dagger subcomponent, scoped per fragment, that provides SelectFailureModule's bindings and
 * injects them into a SelectFailureFragment.
 */
@FragmentScope
@Subcomponent(modules = [SelectFailureModule::class])
interface SelectFailureComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SelectFailureComponent
    }

    fun inject(fragment: SelectFailureFragment)
}
