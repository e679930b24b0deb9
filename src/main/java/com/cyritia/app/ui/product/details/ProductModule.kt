package com.cyritia.app.ui.product.details

import dagger.Binds
import dagger.Module

/**
 * Binds ProductViewModel as the ProductModel implementation for Dagger injection.
 */
@Module
internal abstract class ProductModule {
    @Binds
    abstract fun bindProductModel(model: ProductViewModel): ProductModel
}
