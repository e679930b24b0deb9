/*
 * Builds DiscViewModel instances for Dagger from MarketPreferences. Each get call resolves the
 * preferences provider afresh and passes the value to newInstance. Being static, newInstance also
 * lets callers build the view model directly from preferences they already hold.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscViewModel_Factory implements Factory<DiscViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public DiscViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DiscViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static DiscViewModel_Factory create(Provider<MarketPreferences> preferencesProvider) {
    return new DiscViewModel_Factory(preferencesProvider);
  }

  public static DiscViewModel newInstance(MarketPreferences preferences) {
    return new DiscViewModel(preferences);
  }
}
