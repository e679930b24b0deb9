/*
 * Binds SelectFailureViewModel to SelectFailureModel, so injecting the interface supplies that
 * class.
 */
package com.cyritia.app.ui.optimize.failure

import dagger.Binds
import dagger.Module

@Module
abstract class SelectFailureModule {

    @Binds
    abstract fun bindSelectFailureModel(model: SelectFailureViewModel): SelectFailureModel
}
