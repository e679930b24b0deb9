/*
 * Builds SecoRepository instances for Dagger from six dependencies: the application Context, the
 * API service, the database manager and three preference stores. The providers are held from
 * construction and resolved only when get is called, so creating the factory builds no dependency.
 * Each get call resolves all six providers and passes them to newInstance, which constructs a new
 * repository.
 */
package com.cyritia.repository;

import android.content.Context;

import com.cyritia.app.common.preferences.MarketPreferences;
import com.cyritia.app.common.preferences.NetworkPreferences;
import com.cyritia.app.common.preferences.UserPreferences;
import com.cyritia.app.network.SecoApiService;
import com.cyritia.persistence.SecoDatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecoRepository_Factory implements Factory<SecoRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<SecoApiService> secoApiServiceProvider;

  /**
   * Yields a SecoDatabaseManager, which becomes the repository's database argument.
   */
  private final Provider<SecoDatabaseManager> databaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MarketPreferences> marketPreferencesProvider;

  private final Provider<NetworkPreferences> networkPreferencesProvider;

  public SecoRepository_Factory(Provider<Context> appContextProvider,
      Provider<SecoApiService> secoApiServiceProvider,
      Provider<SecoDatabaseManager> databaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<MarketPreferences> marketPreferencesProvider,
      Provider<NetworkPreferences> networkPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.secoApiServiceProvider = secoApiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.marketPreferencesProvider = marketPreferencesProvider;
    this.networkPreferencesProvider = networkPreferencesProvider;
  }

  @Override
  public SecoRepository get() {
    // Providers are resolved in parameter order, so any side effects of resolving them happen in
    // that order. All six parameter types differ, so passing them in the wrong order would fail to
    // compile rather than wire the wrong dependency.
    return newInstance(appContextProvider.get(), secoApiServiceProvider.get(), databaseProvider.get(), userPreferencesProvider.get(), marketPreferencesProvider.get(), networkPreferencesProvider.get());
  }

  /**
   * Gives the same result as the constructor; no provider is resolved here.
   */
  public static SecoRepository_Factory create(Provider<Context> appContextProvider,
      Provider<SecoApiService> secoApiServiceProvider,
      Provider<SecoDatabaseManager> databaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<MarketPreferences> marketPreferencesProvider,
      Provider<NetworkPreferences> networkPreferencesProvider) {
    return new SecoRepository_Factory(appContextProvider, secoApiServiceProvider, databaseProvider, userPreferencesProvider, marketPreferencesProvider, networkPreferencesProvider);
  }

  /**
   * Lets a caller that already holds all six values build a repository without going through
   * providers.
   */
  public static SecoRepository newInstance(Context appContext, SecoApiService secoApiService,
      SecoDatabaseManager database, UserPreferences userPreferences,
      MarketPreferences marketPreferences, NetworkPreferences networkPreferences) {
    return new SecoRepository(appContext, secoApiService, database, userPreferences, marketPreferences, networkPreferences);
  }
}
