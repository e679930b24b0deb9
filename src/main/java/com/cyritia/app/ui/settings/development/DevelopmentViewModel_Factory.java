/*
 * Creates DevelopmentViewModel objects that depend on a single preferences object. get fetches it
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.cyritia.app.ui.settings.development;

import com.cyritia.app.preferences.SecoPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentViewModel_Factory implements Factory<DevelopmentViewModel> {
  /**
   * This provider is read only inside get, so the preferences object is looked up at each creation
   * rather than when the factory is built.
   */
  private final Provider<SecoPreferences> secoPreferencesProvider;

  public DevelopmentViewModel_Factory(Provider<SecoPreferences> secoPreferencesProvider) {
    this.secoPreferencesProvider = secoPreferencesProvider;
  }

  @Override
  public DevelopmentViewModel get() {
    return newInstance(secoPreferencesProvider.get());
  }

  public static DevelopmentViewModel_Factory create(
      Provider<SecoPreferences> secoPreferencesProvider) {
    return new DevelopmentViewModel_Factory(secoPreferencesProvider);
  }

  public static DevelopmentViewModel newInstance(SecoPreferences secoPreferences) {
    return new DevelopmentViewModel(secoPreferences);
  }
}
