/*
 * Dagger subcomponent scoped to one fragment that injects CalculatorsSelectFragment with bindings
 * from CalculatorsModule, created through its Builder.
 */
package com.cyritia.app.ui.calculators

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        CalculatorsModule::class
    ]
)
interface CalculatorSelectComponent {
    fun inject(fragment :CalculatorsSelectFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): CalculatorSelectComponent
    }
}
