/*
 * Dagger binding that supplies DiscViewModel wherever DiscModel is requested.
 */
package com.cyritia.app.ui.calculators.milling

import dagger.Binds
import dagger.Module

@Module
abstract class DiscModule {
    @Binds
    abstract fun bindDiscModel(model : DiscViewModel) : DiscModel
}
