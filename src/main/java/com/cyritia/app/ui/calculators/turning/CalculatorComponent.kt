/*
 * A fragment-scoped Dagger subcomponent, created through its Builder, that installs the turning,
 * grooving and tolerance modules and injects those three calculator fragments.
 */
package com.cyritia.app.ui.calculators.turning

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [TurningModule::class, GroovingModule::class, ToleranceModule::class])
interface CalculatorComponent {

    fun inject(turningFragment: GeneralTurningFragment)

    fun inject(groovingFragment: GroovingFragment)

    fun inject(toleranceFragment: ToleranceFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): CalculatorComponent
    }
}
