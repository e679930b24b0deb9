/*
 * Produces ThreadMillingViewModel instances for Dagger, each built from MarketPreferences. get
 * asks the provider for preferences at the moment of each call, not when the factory is made, then
 * delegates to newInstance. Being static, newInstance also works for callers that supply
 * preferences directly.
 */
package com.cyritia.app.ui.calculators.threading.milling;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadMillingViewModel_Factory implements Factory<ThreadMillingViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public ThreadMillingViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThreadMillingViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static ThreadMillingViewModel_Factory create(
      Provider<MarketPreferences> preferencesProvider) {
    return new ThreadMillingViewModel_Factory(preferencesProvider);
  }

  public static ThreadMillingViewModel newInstance(MarketPreferences preferences) {
    return new ThreadMillingViewModel(preferences);
  }
}
