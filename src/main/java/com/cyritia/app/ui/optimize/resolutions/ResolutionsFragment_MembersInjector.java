/*
 * Completes a ResolutionsFragment after construction by setting its analytics field, which the
 * shared base fragment defines, and setting its viewModel field to a ResolutionsModel. The
 * injector holds only the two providers and reads them each time injectMembers runs, so one
 * injector can serve many fragment instances.
 */
package com.cyritia.app.ui.optimize.resolutions;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResolutionsFragment_MembersInjector implements MembersInjector<ResolutionsFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ResolutionsModel> viewModelProvider;

  public ResolutionsFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ResolutionsModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResolutionsFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<ResolutionsModel> viewModelProvider) {
    return new ResolutionsFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ResolutionsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static, so the field can be set from outside this class without going through a
   * provider.
   */
  public static void injectViewModel(ResolutionsFragment instance, ResolutionsModel viewModel) {
    instance.viewModel = viewModel;
  }
}
