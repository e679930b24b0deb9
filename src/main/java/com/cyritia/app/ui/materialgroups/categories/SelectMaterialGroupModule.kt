/*
 * Binds SelectMaterialViewModel as the object injected wherever SelectMaterialModel is requested.
 */
package com.cyritia.app.ui.materialgroups.categories

import dagger.Binds
import dagger.Module

@Module
abstract class SelectMaterialGroupModule {

    @Binds
    abstract fun bindSelectFailureModel(model: SelectMaterialViewModel): SelectMaterialModel
}
