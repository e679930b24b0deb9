/*
 * Tells Dagger to supply ProductTreeFilterViewModel wherever ProductTreeFilterModel is injected.
 */
package com.cyritia.app.ui.producttree.filter

import dagger.Binds
import dagger.Module

@Module
internal abstract class ProductTreeFilterModule {
  @Binds
  abstract fun bindProductTreeFilterModel(model: ProductTreeFilterViewModel): ProductTreeFilterModel
}
