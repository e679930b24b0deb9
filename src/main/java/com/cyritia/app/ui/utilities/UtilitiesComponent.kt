/*
 * Fragment-scoped Dagger subcomponent that creates the UtilitiesModule bindings and injects them
 * into a UtilitiesFragment.
 */
package com.cyritia.app.ui.utilities

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [UtilitiesModule::class])
interface UtilitiesComponent {

    fun inject(fragment: UtilitiesFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): UtilitiesComponent
    }
}
