/*
 * Declares a fragment-scoped Dagger subcomponent, created through its builder, that injects
 * MainNavigationFragment's dependencies.
 */
package com.cyritia.app.ui.main

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface MainNavigationComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): MainNavigationComponent
    }

    fun inject(mainNavigationFragment: MainNavigationFragment)
}
