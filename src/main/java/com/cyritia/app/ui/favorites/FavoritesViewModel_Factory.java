/*
 * Builds FavoritesViewModel instances for Dagger. The four providers are stored when the factory
 * is created. Each get() call asks every provider for one value and hands the four results, in
 * constructor order, to newInstance, which calls the constructor with new. Each get() therefore
 * yields a new view model, while whether the dependencies are shared depends on how the providers
 * are bound.
 */
package com.cyritia.app.ui.favorites;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.common.preferences.FavoritePreferences;
import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<FavoritesRepository> repositoryProvider;

  private final Provider<FavoritePreferences> preferencesProvider;

  private final Provider<SecoPreferences> secoPreferencesProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  /**
   * Providers are stored without checks; a null one fails with a NullPointerException only when
   * get() first calls it.
   */
  public FavoritesViewModel_Factory(Provider<FavoritesRepository> repositoryProvider,
      Provider<FavoritePreferences> preferencesProvider,
      Provider<SecoPreferences> secoPreferencesProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.secoPreferencesProvider = secoPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FavoritesViewModel get() {
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), secoPreferencesProvider.get(), analyticsProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<FavoritesRepository> repositoryProvider,
      Provider<FavoritePreferences> preferencesProvider,
      Provider<SecoPreferences> secoPreferencesProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new FavoritesViewModel_Factory(repositoryProvider, preferencesProvider, secoPreferencesProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static FavoritesViewModel newInstance(FavoritesRepository repository,
      FavoritePreferences preferences, SecoPreferences secoPreferences,
      SecoAnalytics analytics) {
    return new FavoritesViewModel(repository, preferences, secoPreferences, analytics);
  }
}
