/*
 * Supplies SelectFailureViewModel instances, each built from one GetCategoriesUseCase fetched from
 * the stored provider. get resolves the provider on every call, while newInstance takes a use case
 * directly.
 */
package com.cyritia.app.ui.optimize.failure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFailureViewModel_Factory implements Factory<SelectFailureViewModel> {
  private final Provider<GetCategoriesUseCase> getCategoriesFromCsvUseCaseProvider;

  public SelectFailureViewModel_Factory(
      Provider<GetCategoriesUseCase> getCategoriesFromCsvUseCaseProvider) {
    this.getCategoriesFromCsvUseCaseProvider = getCategoriesFromCsvUseCaseProvider;
  }

  @Override
  public SelectFailureViewModel get() {
    return newInstance(getCategoriesFromCsvUseCaseProvider.get());
  }

  public static SelectFailureViewModel_Factory create(
      Provider<GetCategoriesUseCase> getCategoriesFromCsvUseCaseProvider) {
    return new SelectFailureViewModel_Factory(getCategoriesFromCsvUseCaseProvider);
  }

  public static SelectFailureViewModel newInstance(
      GetCategoriesUseCase getCategoriesFromCsvUseCase) {
    return new SelectFailureViewModel(getCategoriesFromCsvUseCase);
  }
}
