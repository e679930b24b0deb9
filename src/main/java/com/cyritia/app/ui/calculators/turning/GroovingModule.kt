/*
 * Binds GroovingViewModel wherever a GroovingModel is injected.
 */
package com.cyritia.app.ui.calculators.turning

import dagger.Binds
import dagger.Module

@Module
abstract class GroovingModule {

    @Binds
    abstract fun bindGroovingModel(groovingViewModel: GroovingViewModel): GroovingModel
}
