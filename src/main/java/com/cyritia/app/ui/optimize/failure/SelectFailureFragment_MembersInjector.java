/*
 * Injects a SelectFailureFragment's fields after construction: the analytics object held by the
 * common base fragment, and the SelectFailureModel stored in its viewModel field. create and the
 * constructor only store the two providers; nothing is fetched until injectMembers runs.
 */
package com.cyritia.app.ui.optimize.failure;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFailureFragment_MembersInjector implements MembersInjector<SelectFailureFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SelectFailureModel> viewModelProvider;

  /**
   * Providers are not checked for null here; a null one fails only when injectMembers calls get on
   * it.
   */
  public SelectFailureFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<SelectFailureModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectFailureFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<SelectFailureModel> viewModelProvider) {
    return new SelectFailureFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SelectFailureFragment instance) {
    // The base-class member goes in before the fragment's own field, so analytics is already set
    // by the time viewModel is assigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SelectFailureFragment instance, SelectFailureModel viewModel) {
    instance.viewModel = viewModel;
  }
}
