/*
 * Fragment-scoped Dagger subcomponent that installs DrillingModule and injects
 * DrillingIndexFragment; its builder takes no arguments.
 */
package com.cyritia.app.ui.calculators.drilling

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [DrillingModule::class])
interface DrillingComponent {

    fun inject(fragment: DrillingIndexFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): DrillingComponent
    }
}
