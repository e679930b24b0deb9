/*
 * Binds DrillingViewModel as the DrillingModel available inside DrillingComponent.
 */
package com.cyritia.app.ui.calculators.drilling

import dagger.Binds
import dagger.Module

@Module
abstract class DrillingModule {

    @Binds
    abstract fun bindDrillingModel(model: DrillingViewModel): DrillingModel
}
