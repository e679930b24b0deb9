/*
 * Fills a CompareFragment's analytics and CompareModel. injectMembers asks each provider once per
 * call. It hands analytics to the base-fragment setter, then stores the model through
 * injectViewModel.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareFragment_MembersInjector implements MembersInjector<CompareFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<CompareModel> viewModelProvider;

  public CompareFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<CompareModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * create only wraps the providers; nothing is resolved until injectMembers runs, so a null or
   * failing provider surfaces there, not here.
   */
  public static MembersInjector<CompareFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<CompareModel> viewModelProvider) {
    return new CompareFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CompareFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CompareFragment instance, CompareModel viewModel) {
    instance.viewModel = viewModel;
  }
}
