/*
 * Builds DrillingViewModel instances for Dagger, each from a MarketPreferences value. get asks the
 * preferences provider again on every call and hands the result to newInstance. Because
 * newInstance is static, callers that already hold preferences can construct a view model without
 * a factory.
 */
package com.cyritia.app.ui.calculators.drilling;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrillingViewModel_Factory implements Factory<DrillingViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public DrillingViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DrillingViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static DrillingViewModel_Factory create(Provider<MarketPreferences> preferencesProvider) {
    return new DrillingViewModel_Factory(preferencesProvider);
  }

  public static DrillingViewModel newInstance(MarketPreferences preferences) {
    return new DrillingViewModel(preferences);
  }
}
