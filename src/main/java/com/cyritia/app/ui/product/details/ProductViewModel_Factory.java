/*
 * Produces ProductViewModel objects from four dependencies: the main repository, the favorites
 * repository, the analytics object and the preferences store. One provider is kept per dependency.
 * get resolves all four and passes them to newInstance, which calls the constructor with the same
 * argument order. create and the public constructor both just store the providers, and newInstance
 * skips providers when the caller already holds the values.
 */
package com.cyritia.app.ui.product.details;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.FavoritesRepository;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SecoPreferences> secoPreferencesProvider;

  public ProductViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SecoAnalytics> analyticsProvider,
      Provider<SecoPreferences> secoPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.secoPreferencesProvider = secoPreferencesProvider;
  }

  @Override
  public ProductViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order; if
    // one throws, the providers after it are never called and no view model is made.
    return newInstance(repositoryProvider.get(), favoritesRepositoryProvider.get(), analyticsProvider.get(), secoPreferencesProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<SecoRepository> repositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SecoAnalytics> analyticsProvider,
      Provider<SecoPreferences> secoPreferencesProvider) {
    return new ProductViewModel_Factory(repositoryProvider, favoritesRepositoryProvider, analyticsProvider, secoPreferencesProvider);
  }

  /**
   * Parameter order mirrors both get and the ProductViewModel constructor, so changing one means
   * changing all three.
   */
  public static ProductViewModel newInstance(SecoRepository repository,
      FavoritesRepository favoritesRepository, SecoAnalytics analytics,
      SecoPreferences secoPreferences) {
    return new ProductViewModel(repository, favoritesRepository, analytics, secoPreferences);
  }
}
