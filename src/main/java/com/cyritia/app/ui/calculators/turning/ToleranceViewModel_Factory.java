/*
 * Builds ToleranceViewModel instances from MarketPreferences. get resolves the provider and hands
 * the result to newInstance, which runs the constructor. newInstance can also be used directly
 * when preferences are already at hand.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToleranceViewModel_Factory implements Factory<ToleranceViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public ToleranceViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ToleranceViewModel get() {
    // No instance is cached here, so each get yields a separate view model.
    return newInstance(preferencesProvider.get());
  }

  public static ToleranceViewModel_Factory create(
      Provider<MarketPreferences> preferencesProvider) {
    return new ToleranceViewModel_Factory(preferencesProvider);
  }

  public static ToleranceViewModel newInstance(MarketPreferences preferences) {
    return new ToleranceViewModel(preferences);
  }
}
