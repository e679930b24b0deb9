/*
 * Builds SuggestViewModel objects for Dagger. get() pulls a SecoRepository from the stored
 * provider and hands it to newInstance, so each get() call yields a new view model.
 */
package com.cyritia.app.ui.suggest;

import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestViewModel_Factory implements Factory<SuggestViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  public SuggestViewModel_Factory(Provider<SecoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuggestViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SuggestViewModel_Factory create(Provider<SecoRepository> repositoryProvider) {
    return new SuggestViewModel_Factory(repositoryProvider);
  }

  /**
   * This static path skips the provider, for callers that already hold a repository.
   */
  public static SuggestViewModel newInstance(SecoRepository repository) {
    return new SuggestViewModel(repository);
  }
}
