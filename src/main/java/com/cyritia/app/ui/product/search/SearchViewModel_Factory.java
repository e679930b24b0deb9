/*
 * Builds SearchViewModel objects on demand. get asks each of the three providers for a dependency,
 * in the order repository, search preferences, network preferences, and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package com.cyritia.app.ui.product.search;

import com.cyritia.app.common.preferences.NetworkPreferences;
import com.cyritia.app.common.preferences.SearchPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The providers are held rather than their values, so the dependencies are looked up again at
   * each get call instead of being fixed when the factory is built.
   */
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SearchPreferences> searchPreferencesProvider;

  private final Provider<NetworkPreferences> networkPreferencesProvider;

  public SearchViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<NetworkPreferences> networkPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.networkPreferencesProvider = networkPreferencesProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get(), searchPreferencesProvider.get(), networkPreferencesProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SecoRepository> repositoryProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<NetworkPreferences> networkPreferencesProvider) {
    return new SearchViewModel_Factory(repositoryProvider, searchPreferencesProvider, networkPreferencesProvider);
  }

  /**
   * A static path for callers that already hold the three dependencies. No provider is touched,
   * and each call returns a new instance.
   */
  public static SearchViewModel newInstance(SecoRepository repository,
      SearchPreferences searchPreferences, NetworkPreferences networkPreferences) {
    return new SearchViewModel(repository, searchPreferences, networkPreferences);
  }
}
