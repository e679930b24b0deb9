/*
 * Fragment-scoped Dagger subcomponent that injects the thread milling and thread turning
 * fragments, taking their model bindings from the two listed modules. Fragment-scoped view models
 * live as long as one component instance.
 */
package com.cyritia.app.ui.calculators.threading

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingFragment
import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningFragment
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        MillingModule::class,
        TurningModule::class
    ]
)
interface ThreadingComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): ThreadingComponent
    }

    fun inject(fragment: ThreadMillingFragment)

    fun inject(fragment: ThreadTurningFragment)
}
