/*
 * Dagger subcomponent, scoped to one fragment, that injects DevelopmentFragment using the bindings
 * from DevelopmentModule.
 */
package com.cyritia.app.ui.settings.development

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [DevelopmentModule::class])
interface DevelopmentComponent {
    fun inject(fragment: DevelopmentFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): DevelopmentComponent
    }
}
