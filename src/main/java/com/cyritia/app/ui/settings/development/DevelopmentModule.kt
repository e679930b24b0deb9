/*
 * Dagger module that supplies DevelopmentViewModel whenever a DevelopmentModel is injected.
 */
package com.cyritia.app.ui.settings.development

import dagger.Binds
import dagger.Module

@Module
abstract class DevelopmentModule {
    @Binds
    abstract fun bindDevelopmentModel(viewModel: DevelopmentViewModel): DevelopmentModel
}
