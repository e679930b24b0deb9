/*
 * Dagger subcomponent, fragment-scoped and built from SettingsModule, that injects
 * SettingsFragment's fields.
 */
package com.cyritia.app.ui.settings

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@Subcomponent(modules = [SettingsModule::class])
@FragmentScope
interface SettingsComponent {

    fun inject(fragment: SettingsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SettingsComponent
    }
}
