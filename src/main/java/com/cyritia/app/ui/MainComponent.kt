/*
 * Activity-scoped Dagger subcomponent that injects MainActivity with bindings from MainModule and
 * is created through its Builder.
 */
package com.cyritia.app.ui

import com.melsanor.apputils.common.dagger.ActivityScope
import com.cyritia.app.MainActivity
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent {
    fun inject(activity: MainActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): MainComponent
    }
}
