/*
 * Fragment-scoped Dagger subcomponent that injects ProductFragment with ProductModule bindings; a
 * parent component supplies its Builder.
 */
package com.cyritia.app.ui.product.details

import com.melsanor.apputils.common.dagger.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [ProductModule::class])
interface ProductComponent {

    fun inject(fragment: ProductFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ProductComponent
    }
}
