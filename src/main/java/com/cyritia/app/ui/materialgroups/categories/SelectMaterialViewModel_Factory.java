/*
 * Dagger factory for SelectMaterialViewModel: it holds a provider of GetMaterialGroupsUseCase, and
 * get() fetches one use case and passes it to newInstance, which constructs a new view model each
 * time.
 */
package com.cyritia.app.ui.materialgroups.categories;

import com.cyritia.app.ui.materialgroups.GetMaterialGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMaterialViewModel_Factory implements Factory<SelectMaterialViewModel> {
  private final Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider;

  public SelectMaterialViewModel_Factory(
      Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider) {
    this.getMaterialGroupsUseCaseProvider = getMaterialGroupsUseCaseProvider;
  }

  @Override
  public SelectMaterialViewModel get() {
    // The use case is requested on every call, so whether two view models share one use case is
    // decided by how its provider is bound.
    return newInstance(getMaterialGroupsUseCaseProvider.get());
  }

  public static SelectMaterialViewModel_Factory create(
      Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider) {
    return new SelectMaterialViewModel_Factory(getMaterialGroupsUseCaseProvider);
  }

  public static SelectMaterialViewModel newInstance(
      GetMaterialGroupsUseCase getMaterialGroupsUseCase) {
    return new SelectMaterialViewModel(getMaterialGroupsUseCase);
  }
}
