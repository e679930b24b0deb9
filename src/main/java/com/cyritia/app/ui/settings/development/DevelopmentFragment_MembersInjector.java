/*
 * Finishes injection of an existing DevelopmentFragment. injectMembers draws one analytics object
 * and one DevelopmentModel from the providers it was created with, assigning analytics first
 * through BaseFragment_MembersInjector and the view model second.
 */
package com.cyritia.app.ui.settings.development;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevelopmentFragment_MembersInjector implements MembersInjector<DevelopmentFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<DevelopmentModel> viewModelProvider;

  public DevelopmentFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<DevelopmentModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DevelopmentFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<DevelopmentModel> viewModelProvider) {
    return new DevelopmentFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DevelopmentFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain field assignment with no check, so calling it twice simply replaces the earlier model.
   * The viewModel field must be visible to this package.
   */
  public static void injectViewModel(DevelopmentFragment instance, DevelopmentModel viewModel) {
    instance.viewModel = viewModel;
  }
}
