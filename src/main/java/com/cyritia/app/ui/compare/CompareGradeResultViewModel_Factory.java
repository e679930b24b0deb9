/*
 * Builds CompareGradeResultViewModel from a SecoRepository and SecoPreferences. get resolves both
 * providers and passes the results to newInstance, which invokes the constructor. create only
 * wraps the providers, so neither is resolved until get runs.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareGradeResultViewModel_Factory implements Factory<CompareGradeResultViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoPreferences> preferencesProvider;

  public CompareGradeResultViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CompareGradeResultViewModel get() {
    // The repository is fetched before the preferences because arguments evaluate left to right.
    // Every call returns a fresh view model rather than a cached one.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static CompareGradeResultViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider, Provider<SecoPreferences> preferencesProvider) {
    return new CompareGradeResultViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  public static CompareGradeResultViewModel newInstance(SecoRepository repository,
      SecoPreferences preferences) {
    return new CompareGradeResultViewModel(repository, preferences);
  }
}
