/*
 * Fills a CompareGeometryResultFragment's analytics and CompareGeometryResultModel. injectMembers
 * resolves the analytics provider first and assigns it through the base-fragment setter. It then
 * resolves the model provider and assigns the result with injectViewModel.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareGeometryResultFragment_MembersInjector implements MembersInjector<CompareGeometryResultFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  /**
   * get is called on this provider on every injectMembers call, never at construction.
   */
  private final Provider<CompareGeometryResultModel> viewModelProvider;

  public CompareGeometryResultFragment_MembersInjector(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<CompareGeometryResultModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CompareGeometryResultFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<CompareGeometryResultModel> viewModelProvider) {
    return new CompareGeometryResultFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CompareGeometryResultFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static setter that writes the model into the fragment's viewModel field with no checks. Other
   * code can use it to set the field without going through the providers.
   */
  public static void injectViewModel(CompareGeometryResultFragment instance,
      CompareGeometryResultModel viewModel) {
    instance.viewModel = viewModel;
  }
}
