/*
 * Fills the injectable fields of a FindFragment: injectMembers takes one SecoAnalytics and one
 * FindModel from the stored providers, writes analytics through the shared base-fragment injector,
 * then writes viewModel directly.
 */
package com.cyritia.app.ui.find;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<FindModel> viewModelProvider;

  public FindFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<FindModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<FindModel> viewModelProvider) {
    return new FindFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // Each injectMembers call asks both providers again, so a second fragment gets whatever values
    // those providers return at that moment.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FindFragment instance, FindModel viewModel) {
    instance.viewModel = viewModel;
  }
}
