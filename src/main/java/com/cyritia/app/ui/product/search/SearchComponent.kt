/*
 * Fragment-scoped Dagger subcomponent that injects SearchFragment with SearchModule's bindings,
 * and is created through its Builder.
 */
package com.cyritia.app.ui.product.search

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
    fun inject(fragment: SearchFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SearchComponent
    }
}
