/*
 * Creates FindViewModel instances for Dagger from a NetworkPreferences provider and a
 * SecoRepository provider. get() reads each provider once and passes both values, network
 * preferences first, to newInstance, which constructs a new view model.
 */
package com.cyritia.app.ui.find;

import com.cyritia.app.common.preferences.NetworkPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindViewModel_Factory implements Factory<FindViewModel> {
  private final Provider<NetworkPreferences> networkPreferencesProvider;

  private final Provider<SecoRepository> secoRepositoryProvider;

  public FindViewModel_Factory(Provider<NetworkPreferences> networkPreferencesProvider,
      Provider<SecoRepository> secoRepositoryProvider) {
    this.networkPreferencesProvider = networkPreferencesProvider;
    this.secoRepositoryProvider = secoRepositoryProvider;
  }

  @Override
  public FindViewModel get() {
    // Provider values are fetched on every call and not cached in this factory, so repeated get()
    // calls never return the same FindViewModel object.
    return newInstance(networkPreferencesProvider.get(), secoRepositoryProvider.get());
  }

  public static FindViewModel_Factory create(
      Provider<NetworkPreferences> networkPreferencesProvider,
      Provider<SecoRepository> secoRepositoryProvider) {
    return new FindViewModel_Factory(networkPreferencesProvider, secoRepositoryProvider);
  }

  public static FindViewModel newInstance(NetworkPreferences networkPreferences,
      SecoRepository secoRepository) {
    return new FindViewModel(networkPreferences, secoRepository);
  }
}
