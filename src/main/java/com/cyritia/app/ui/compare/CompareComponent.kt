/*
 * Dagger subcomponent with fragment scope, built from CompareModule, that injects dependencies
 * into the compare fragment and both result fragments.
 */
package com.cyritia.app.ui.compare

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [CompareModule::class])
interface CompareComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * The builder takes no inputs, so build() alone creates the component.
         */
        fun build(): CompareComponent
    }

    fun inject(fragment: CompareFragment)

    fun inject(fragment: CompareGeometryResultFragment)

    fun inject(fragment: CompareGradeResultFragment)
}
