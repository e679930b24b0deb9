/*
 * Completes an OfflineFragment once it exists. injectMembers asks its two providers for analytics
 * and an OnboardingOfflineDataModel, hands analytics to the base-fragment injector, and then
 * stores the model in the fragment's viewModel field. Both providers are held for the injector's
 * lifetime and queried on each injection.
 */
package com.cyritia.app.ui.onboarding.offline;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.OnboardingOfflineDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<OnboardingOfflineDataModel> viewModelProvider;

  public OfflineFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingOfflineDataModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OfflineFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingOfflineDataModel> viewModelProvider) {
    return new OfflineFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * Analytics is resolved and written before the view model, so a failure while resolving
   * analytics leaves viewModel untouched.
   */
  @Override
  public void injectMembers(OfflineFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A static setter that assigns the field directly with no checks; it works only while
   * OfflineFragment keeps viewModel visible to this package.
   */
  public static void injectViewModel(OfflineFragment instance,
      OnboardingOfflineDataModel viewModel) {
    instance.viewModel = viewModel;
  }
}
