/*
 * Dagger subcomponent that injects ProductTreeFilterFragment using ProductTreeFilterModule. Its
 * bindings are scoped to FragmentScope, and its builder takes no arguments.
 */
package com.cyritia.app.ui.producttree.filter

import com.melsanor.apputils.common.dagger.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [ProductTreeFilterModule::class])
interface ProductTreeFilterComponent {
  fun inject(fragment: ProductTreeFilterFragment)

  @Subcomponent.Builder
  interface Builder {
    fun build(): ProductTreeFilterComponent
  }
}
