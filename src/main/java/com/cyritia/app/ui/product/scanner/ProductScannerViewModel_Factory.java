/*
 * Builds ProductScannerViewModel instances from a SecoRepository and a SecoPreferences, each drawn
 * from its own provider at the moment get is called. Because newInstance always uses new, every
 * get returns a distinct view model, even if the repository and preferences behind it are shared.
 */
package com.cyritia.app.ui.product.scanner;

import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductScannerViewModel_Factory implements Factory<ProductScannerViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoPreferences> preferencesProvider;

  public ProductScannerViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProductScannerViewModel get() {
    // The repository provider is resolved before the preferences provider; a failure in the first
    // leaves the second uncalled.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static ProductScannerViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider,
      Provider<SecoPreferences> preferencesProvider) {
    return new ProductScannerViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  /**
   * Entry point for code that already has both dependencies and wants no provider lookup.
   */
  public static ProductScannerViewModel newInstance(SecoRepository repository,
      SecoPreferences preferences) {
    return new ProductScannerViewModel(repository, preferences);
  }
}
