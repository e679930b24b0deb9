/*
 * Fragment-scoped Dagger subcomponent that creates the SuggestModule bindings and injects them
 * into a SuggestWebViewFragment, built through its Builder.
 */
package com.cyritia.app.ui.suggest

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [SuggestModule::class])
interface SuggestComponent {

    fun inject(fragment: SuggestWebViewFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): SuggestComponent
    }
}
