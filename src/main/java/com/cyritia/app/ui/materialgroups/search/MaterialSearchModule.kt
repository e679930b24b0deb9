/*
 * Dagger binding that supplies MaterialSearchViewModel wherever a MaterialSearchModel is injected.
 */
package com.cyritia.app.ui.materialgroups.search

import dagger.Binds
import dagger.Module

@Module
abstract class MaterialSearchModule {

    @Binds
    abstract fun bindMaterialSearchModel(model: MaterialSearchViewModel): MaterialSearchModel
}
