/*
 * Builds CompareViewModel instances from a SecoRepository. get resolves the repository provider
 * and passes the result to newInstance, which runs the constructor. create only wraps the
 * provider.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareViewModel_Factory implements Factory<CompareViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  public CompareViewModel_Factory(Provider<SecoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompareViewModel get() {
    // Each get constructs a separate CompareViewModel, whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static CompareViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider) {
    return new CompareViewModel_Factory(repositoryProvider);
  }

  public static CompareViewModel newInstance(SecoRepository repository) {
    return new CompareViewModel(repository);
  }
}
