package com.cyritia.app.ui.calculators.milling

import dagger.Binds
import dagger.Module

/**
 * The interface [ShoulderViewModel] implements is what Dagger will provide.
 */
@Module
abstract class ShoulderModule {
    /**
     * Binds the concrete ShoulderViewModel so that injection sites receive it through the
     * ShoulderModel interface.
     */
    @Binds
    abstract fun bindShoulderModel(model: ShoulderViewModel): ShoulderModel
}
