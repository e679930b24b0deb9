/*
 * Builds MaterialSearchViewModel instances for Dagger. The factory keeps three providers, and each
 * get() pulls a repository, network preferences and general preferences from them, in that order.
 * It then passes them to the view model constructor through newInstance. create only wraps the
 * providers, so nothing is resolved until get() is called.
 */
package com.cyritia.app.ui.materialgroups.search;

import com.cyritia.app.common.preferences.NetworkPreferences;
import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialSearchViewModel_Factory implements Factory<MaterialSearchViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<NetworkPreferences> networkPreferencesProvider;

  private final Provider<SecoPreferences> preferencesProvider;

  public MaterialSearchViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<NetworkPreferences> networkPreferencesProvider,
      Provider<SecoPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkPreferencesProvider = networkPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every call constructs a new view model; whether the three dependencies are shared between
   * calls is decided by the providers, not here.
   */
  @Override
  public MaterialSearchViewModel get() {
    return newInstance(repositoryProvider.get(), networkPreferencesProvider.get(), preferencesProvider.get());
  }

  public static MaterialSearchViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider,
      Provider<NetworkPreferences> networkPreferencesProvider,
      Provider<SecoPreferences> preferencesProvider) {
    return new MaterialSearchViewModel_Factory(repositoryProvider, networkPreferencesProvider, preferencesProvider);
  }

  /**
   * Skips the providers entirely, so it serves callers that already hold the three resolved
   * objects.
   */
  public static MaterialSearchViewModel newInstance(SecoRepository repository, NetworkPreferences networkPreferences, SecoPreferences preferences) {
    return new MaterialSearchViewModel(repository, networkPreferences, preferences);
  }
}
