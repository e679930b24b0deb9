/*
 * Fills the injectable fields of a SelectMaterialCategoryFragment: injectMembers writes a
 * SecoAnalytics value through the base-fragment injector, then a SelectMaterialModel through
 * injectViewModel, taking each value from its stored provider at the moment of injection.
 */
package com.cyritia.app.ui.materialgroups.categories;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMaterialCategoryFragment_MembersInjector implements MembersInjector<SelectMaterialCategoryFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SelectMaterialModel> viewModelProvider;

  public SelectMaterialCategoryFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<SelectMaterialModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectMaterialCategoryFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<SelectMaterialModel> viewModelProvider) {
    return new SelectMaterialCategoryFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SelectMaterialCategoryFragment instance) {
    // Analytics is assigned before the view model provider is asked, so if viewModelProvider.get()
    // throws, the fragment is left with analytics set and viewModel unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SelectMaterialCategoryFragment instance,
      SelectMaterialModel viewModel) {
    instance.viewModel = viewModel;
  }
}
