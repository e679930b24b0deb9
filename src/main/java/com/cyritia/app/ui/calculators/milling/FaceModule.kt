/*
 * Dagger binding that supplies FaceViewModel wherever FaceModel is requested.
 */
package com.cyritia.app.ui.calculators.milling

import dagger.Binds
import dagger.Module

@Module
abstract class FaceModule {
    @Binds
    abstract fun bindFaceModel(model : FaceViewModel) : FaceModel
}
