/*
 * Binds ThreadTurningViewModel as the implementation Dagger injects wherever ThreadTurningModel is
 * requested.
 */
package com.cyritia.app.ui.calculators.threading

import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningModel
import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class TurningModule {
    @Binds
    abstract fun bindTurningModel(model: ThreadTurningViewModel): ThreadTurningModel
}
