/*
 * Tells Dagger to supply ProductTreeViewModel wherever a ProductTreeModel is injected.
 */
package com.cyritia.app.ui.producttree

import dagger.Binds
import dagger.Module

@Module
abstract class ProductTreeModule {
    @Binds
    abstract fun bindProductTreeModel(model: ProductTreeViewModel): ProductTreeModel
}
