/*
 * Builds GroovingViewModel instances from MarketPreferences. get resolves the preferences provider
 * and passes the result to newInstance, which calls the constructor. create only wraps a provider.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroovingViewModel_Factory implements Factory<GroovingViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public GroovingViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GroovingViewModel get() {
    // Every get call constructs a new view model, even when the provider hands back the same
    // preferences object.
    return newInstance(preferencesProvider.get());
  }

  public static GroovingViewModel_Factory create(
      Provider<MarketPreferences> preferencesProvider) {
    return new GroovingViewModel_Factory(preferencesProvider);
  }

  public static GroovingViewModel newInstance(MarketPreferences preferences) {
    return new GroovingViewModel(preferences);
  }
}
