/*
 * Builds TurningViewModel instances from MarketPreferences. get asks the provider for preferences
 * and forwards them to newInstance, which calls the constructor. create stores the provider
 * without resolving it.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurningViewModel_Factory implements Factory<TurningViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public TurningViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TurningViewModel get() {
    // A new view model is created on every call, since newInstance always uses new.
    return newInstance(preferencesProvider.get());
  }

  public static TurningViewModel_Factory create(
      Provider<MarketPreferences> preferencesProvider) {
    return new TurningViewModel_Factory(preferencesProvider);
  }

  public static TurningViewModel newInstance(MarketPreferences preferences) {
    return new TurningViewModel(preferences);
  }
}
