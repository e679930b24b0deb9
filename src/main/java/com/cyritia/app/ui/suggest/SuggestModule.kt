/*
 * Binds SuggestViewModel as SuggestModel, so injecting the interface gives the fragment-scoped
 * view model.
 */
package com.cyritia.app.ui.suggest

import dagger.Binds
import dagger.Module

@Module
abstract class SuggestModule {

    @Binds
    abstract fun bindSuggestModel(
        viewModel: SuggestViewModel
    ): SuggestModel
}
