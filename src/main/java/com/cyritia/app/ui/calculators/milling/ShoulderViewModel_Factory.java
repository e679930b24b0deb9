/*
 * Builds ShoulderViewModel instances for Dagger from MarketPreferences. get resolves the provider
 * anew on each call and passes the result to newInstance. Because newInstance is static, a view
 * model can also be constructed from a preferences object already in hand.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoulderViewModel_Factory implements Factory<ShoulderViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public ShoulderViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShoulderViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static ShoulderViewModel_Factory create(Provider<MarketPreferences> preferencesProvider) {
    return new ShoulderViewModel_Factory(preferencesProvider);
  }

  public static ShoulderViewModel newInstance(MarketPreferences preferences) {
    return new ShoulderViewModel(preferences);
  }
}
