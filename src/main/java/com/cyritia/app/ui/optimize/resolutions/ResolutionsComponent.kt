/*
 * Dagger subcomponent in fragment scope that injects a ResolutionsFragment using
 * ResolutionsModule's bindings, created through its nested Builder.
 */
package com.cyritia.app.ui.optimize.resolutions

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        ResolutionsModule::class
    ]
)
interface ResolutionsComponent {

    fun inject(fragment: ResolutionsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ResolutionsComponent
    }
}
