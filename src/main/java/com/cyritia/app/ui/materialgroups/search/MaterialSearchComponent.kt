/*
 * Fragment-scoped Dagger subcomponent that uses MaterialSearchModule to inject
 * MaterialSearchFragment; its builder takes no arguments before build.
 */
package com.cyritia.app.ui.materialgroups.search

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [MaterialSearchModule::class])
interface MaterialSearchComponent {

    fun inject(fragment: MaterialSearchFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): MaterialSearchComponent
    }
}
