/*
 * Dagger module that binds MainViewModel as the MainModel implementation.
 */
package com.cyritia.app.ui

import dagger.Binds
import dagger.Module

@Module
interface MainModule {

    @Binds
    fun bindMainModel(model: MainViewModel): MainModel
}
