/*
 * Produces ProductTreeFilterViewModel objects from four dependencies: a repository, preferences,
 * analytics, and a material-groups use case. get resolves each from its provider in that order and
 * passes them to newInstance, whose parameter order matches the constructor's. A change to the
 * constructor signature therefore needs matching changes in the fields, the factory constructor,
 * create, get and newInstance.
 */
package com.cyritia.app.ui.producttree.filter;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.app.ui.materialgroups.GetMaterialGroupsUseCase;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTreeFilterViewModel_Factory implements Factory<ProductTreeFilterViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoPreferences> preferencesProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider;

  public ProductTreeFilterViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoPreferences> preferencesProvider, Provider<SecoAnalytics> analyticsProvider,
      Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.getMaterialGroupsUseCaseProvider = getMaterialGroupsUseCaseProvider;
  }

  @Override
  public ProductTreeFilterViewModel get() {
    // The providers are resolved left to right. If one throws, the providers to its left have
    // already been asked for their values.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), analyticsProvider.get(), getMaterialGroupsUseCaseProvider.get());
  }

  public static ProductTreeFilterViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider, Provider<SecoPreferences> preferencesProvider,
      Provider<SecoAnalytics> analyticsProvider,
      Provider<GetMaterialGroupsUseCase> getMaterialGroupsUseCaseProvider) {
    return new ProductTreeFilterViewModel_Factory(repositoryProvider, preferencesProvider, analyticsProvider, getMaterialGroupsUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely for callers that already hold all four dependencies. Each call
   * constructs a new view model.
   */
  public static ProductTreeFilterViewModel newInstance(SecoRepository repository,
      SecoPreferences preferences, SecoAnalytics analytics,
      GetMaterialGroupsUseCase getMaterialGroupsUseCase) {
    return new ProductTreeFilterViewModel(repository, preferences, analytics, getMaterialGroupsUseCase);
  }
}
