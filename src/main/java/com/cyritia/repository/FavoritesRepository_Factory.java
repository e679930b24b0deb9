/*
 * Builds FavoritesRepository instances for Dagger from four dependencies: the auth model, two API
 * services and the favorite preferences. The providers are only stored at construction, so
 * building the factory resolves nothing. Each get call asks every provider for a value and passes
 * the results to newInstance, which constructs the repository.
 */
package com.cyritia.repository;

import com.cyritia.app.auth.signin.AuthModel;
import com.cyritia.app.common.preferences.FavoritePreferences;
import com.cyritia.app.network.SecoApiService;
import com.cyritia.app.network.SignInApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<AuthModel> authModelProvider;

  private final Provider<SignInApiService> signInApiServiceProvider;

  private final Provider<SecoApiService> secoApiServiceProvider;

  private final Provider<FavoritePreferences> favoritePreferencesProvider;

  public FavoritesRepository_Factory(Provider<AuthModel> authModelProvider,
      Provider<SignInApiService> signInApiServiceProvider,
      Provider<SecoApiService> secoApiServiceProvider,
      Provider<FavoritePreferences> favoritePreferencesProvider) {
    this.authModelProvider = authModelProvider;
    this.signInApiServiceProvider = signInApiServiceProvider;
    this.secoApiServiceProvider = secoApiServiceProvider;
    this.favoritePreferencesProvider = favoritePreferencesProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Providers are resolved in parameter order, so any side effects of resolving them happen in
    // that order. A new repository is built on every call; any sharing has to come from how this
    // factory is wrapped.
    return newInstance(authModelProvider.get(), signInApiServiceProvider.get(), secoApiServiceProvider.get(), favoritePreferencesProvider.get());
  }

  /**
   * Gives the same result as the constructor; no provider is resolved here.
   */
  public static FavoritesRepository_Factory create(Provider<AuthModel> authModelProvider,
      Provider<SignInApiService> signInApiServiceProvider,
      Provider<SecoApiService> secoApiServiceProvider,
      Provider<FavoritePreferences> favoritePreferencesProvider) {
    return new FavoritesRepository_Factory(authModelProvider, signInApiServiceProvider, secoApiServiceProvider, favoritePreferencesProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a repository without going
   * through providers.
   */
  public static FavoritesRepository newInstance(AuthModel authModel,
      SignInApiService signInApiService, SecoApiService secoApiService,
      FavoritePreferences favoritePreferences) {
    return new FavoritesRepository(authModel, signInApiService, secoApiService, favoritePreferences);
  }
}
