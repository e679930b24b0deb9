/*
 * Creates ThreadTurningViewModel objects for Dagger from MarketPreferences. get resolves
 * preferences anew on each call and passes them to newInstance, not at factory construction. Being
 * static, newInstance also lets callers construct the view model from preferences they already
 * hold.
 */
package com.cyritia.app.ui.calculators.threading.turning;

import com.cyritia.app.common.preferences.MarketPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadTurningViewModel_Factory implements Factory<ThreadTurningViewModel> {
  private final Provider<MarketPreferences> preferencesProvider;

  public ThreadTurningViewModel_Factory(Provider<MarketPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThreadTurningViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static ThreadTurningViewModel_Factory create(
      Provider<MarketPreferences> preferencesProvider) {
    return new ThreadTurningViewModel_Factory(preferencesProvider);
  }

  public static ThreadTurningViewModel newInstance(MarketPreferences preferences) {
    return new ThreadTurningViewModel(preferences);
  }
}
