/*
 * Tells Dagger to supply ResolutionsViewModel wherever a ResolutionsModel is requested.
 */
package com.cyritia.app.ui.optimize.resolutions

import dagger.Binds
import dagger.Module

@Module
abstract class ResolutionsModule {

    @Binds
    abstract fun bindResolutionsModel(model: ResolutionsViewModel): ResolutionsModel
}
