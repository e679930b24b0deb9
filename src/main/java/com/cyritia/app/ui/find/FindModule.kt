/*
 * Binds FindViewModel as the FindModel that the find subcomponent injects.
 */
package com.cyritia.app.ui.find

import dagger.Binds
import dagger.Module

@Module
abstract class FindModule {

    @Binds
    abstract fun bindFindModel(model: FindViewModel): FindModel

}
