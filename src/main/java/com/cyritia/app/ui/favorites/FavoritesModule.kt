/*
 * Binds FavoritesViewModel as the Dagger implementation of FavoritesModel.
 */
package com.cyritia.app.ui.favorites

import dagger.Binds
import dagger.Module

@Module
abstract class FavoritesModule {
  @Binds
  abstract fun bindFavoritesModel(viewModel: FavoritesViewModel): FavoritesModel
}
