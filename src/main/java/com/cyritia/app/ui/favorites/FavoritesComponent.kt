/*
 * Fragment-scoped Dagger subcomponent using FavoritesModule. inject fills FavoritesFragment's
 * dependencies, and the builder takes no inputs.
 */
package com.cyritia.app.ui.favorites

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [FavoritesModule::class])
interface FavoritesComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): FavoritesComponent
    }

    fun inject(fragment: FavoritesFragment)
}
