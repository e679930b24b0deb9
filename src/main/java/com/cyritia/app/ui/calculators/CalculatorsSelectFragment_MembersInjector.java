/*
 * Fills the injected fields of a CalculatorsSelectFragment. injectMembers takes one analytics
 * instance and one view model from the providers on every call. It passes the analytics instance
 * to BaseFragment's injector and writes the view model directly into the fragment's viewModel
 * field. The static injectViewModel sets that field without going through the providers.
 */
package com.cyritia.app.ui.calculators;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorsSelectFragment_MembersInjector implements MembersInjector<CalculatorsSelectFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<CalculatorsViewModel> viewModelProvider;

  public CalculatorsSelectFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<CalculatorsViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CalculatorsSelectFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<CalculatorsViewModel> viewModelProvider) {
    return new CalculatorsSelectFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CalculatorsSelectFragment instance) {
    // Fields declared in the base class are filled first, then this class's own field.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CalculatorsSelectFragment instance,
      CalculatorsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
