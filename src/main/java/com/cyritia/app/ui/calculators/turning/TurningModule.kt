/*
 * Dagger module that supplies TurningViewModel wherever a TurningModel is injected.
 */
package com.cyritia.app.ui.calculators.turning

import dagger.Binds
import dagger.Module

@Module
abstract class TurningModule {
    @Binds
    abstract fun bindTurningModel(model: TurningViewModel): TurningModel
}
