/*
 * Dagger binding that supplies UtilitiesViewModel wherever a UtilitiesModel is injected.
 */
package com.cyritia.app.ui.utilities

import dagger.Binds
import dagger.Module

@Module
abstract class UtilitiesModule {
    @Binds
    abstract fun bindUtilitiesModel(model: UtilitiesViewModel): UtilitiesModel
}
