/*
 * Dagger module binding CalculatorsViewModel wherever CalculatorsModel is requested.
 */
package com.cyritia.app.ui.calculators

import dagger.Binds
import dagger.Module

@Module
abstract class CalculatorsModule {

    @Binds
    abstract fun bindCalculatorsModel(model: CalculatorsViewModel): CalculatorsModel
}
