/*
 * Dagger binding so that injecting ToleranceModel supplies a ToleranceViewModel.
 */
package com.cyritia.app.ui.calculators.turning

import dagger.Binds
import dagger.Module

@Module
abstract class ToleranceModule {

    @Binds
    abstract fun bindToleranceModel(model: ToleranceViewModel): ToleranceModel
}
