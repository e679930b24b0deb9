/*
 * Creates FaceViewModel objects for Dagger from MarketPreferences. get fetches preferences from
 * the provider at call time, not at construction, then delegates to newInstance. Being static,
 * newInstance also serves callers that pass a preferences object they already hold.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceViewModel_Factory implements Factory<FaceViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public FaceViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FaceViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static FaceViewModel_Factory create(Provider<MarketPreferences> preferencesProvider) {
    return new FaceViewModel_Factory(preferencesProvider);
  }

  public static FaceViewModel newInstance(MarketPreferences preferences) {
    return new FaceViewModel(preferences);
  }
}
