/*
 * Dagger subcomponent scoped to a fragment that injects FindFragment using FindModule's bindings,
 * created through its Builder.
 */
package com.cyritia.app.ui.find

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [FindModule::class])
interface FindComponent {

    fun inject(fragment: FindFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FindComponent
    }

}
