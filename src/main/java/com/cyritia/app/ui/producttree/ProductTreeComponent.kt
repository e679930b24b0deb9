/*
 * Dagger subcomponent in fragment scope, built from ProductTreeModule, which injects
 * ProductTreeFragment; its builder takes no inputs.
 */
package com.cyritia.app.ui.producttree

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        ProductTreeModule::class
    ]
)
interface ProductTreeComponent {

    fun inject(fragment: ProductTreeFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ProductTreeComponent
    }
}
