/*
 * Sets a ToleranceFragment's analytics and ToleranceModel from two providers. injectMembers pulls
 * analytics first and routes it through the base-fragment setter. It then pulls the model and
 * stores it in the fragment's viewModel field with injectViewModel.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToleranceFragment_MembersInjector implements MembersInjector<ToleranceFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ToleranceModel> viewModelProvider;

  public ToleranceFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ToleranceModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ToleranceFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<ToleranceModel> viewModelProvider) {
    return new ToleranceFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ToleranceFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the given model as is, with no null check. Because it is static, it can set the field
   * without an injector instance or providers.
   */
  public static void injectViewModel(ToleranceFragment instance,
      ToleranceModel viewModel) {
    instance.viewModel = viewModel;
  }
}
