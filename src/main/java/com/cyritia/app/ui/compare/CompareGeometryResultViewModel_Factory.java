/*
 * Builds CompareGeometryResultViewModel from a SecoRepository and SecoPreferences. get resolves
 * the repository provider, then the preferences provider, and passes both to newInstance, which
 * calls the constructor with the same argument order. create only stores the two providers.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareGeometryResultViewModel_Factory implements Factory<CompareGeometryResultViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoPreferences> preferencesProvider;

  public CompareGeometryResultViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CompareGeometryResultViewModel get() {
    // Java evaluates arguments left to right, so the repository is always obtained before the
    // preferences. If the repository provider throws, the preferences provider is never asked.
    // Each call builds a new view model.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static CompareGeometryResultViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider, Provider<SecoPreferences> preferencesProvider) {
    return new CompareGeometryResultViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  public static CompareGeometryResultViewModel newInstance(SecoRepository repository,
      SecoPreferences preferences) {
    return new CompareGeometryResultViewModel(repository, preferences);
  }
}
