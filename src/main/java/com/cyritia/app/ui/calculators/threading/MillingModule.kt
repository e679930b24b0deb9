/*
 * Binds ThreadMillingViewModel as the implementation Dagger injects wherever ThreadMillingModel is
 * requested.
 */
package com.cyritia.app.ui.calculators.threading

import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingModel
import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class MillingModule {
    @Binds
    abstract fun bindMillingModel(model: ThreadMillingViewModel): ThreadMillingModel
}
