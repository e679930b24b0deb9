/*
 * Fragment-scoped Dagger subcomponent combining the shoulder, face and disc bindings to inject the
 * three milling fragments; its builder takes no arguments before build.
 */
package com.cyritia.app.ui.calculators.milling

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [
    ShoulderModule::class,
    FaceModule::class,
    DiscModule::class
])
interface MillingComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build() : MillingComponent
    }

    fun inject(fragment : MillingShoulderFragment)
    fun inject(fragment : MillingFaceFragment)
    fun inject(fragment : MillingDiscFragment)

}
