/*
 * Injects an OnboardingNavigationFragment that needs only the analytics dependency. injectMembers
 * resolves it from the stored provider and leaves the field write to the shared base-fragment
 * injector.
 */
package com.cyritia.app.ui.onboarding.main;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingNavigationFragment_MembersInjector implements MembersInjector<OnboardingNavigationFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  public OnboardingNavigationFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnboardingNavigationFragment> create(
      Provider<SecoAnalytics> analyticsProvider) {
    return new OnboardingNavigationFragment_MembersInjector(analyticsProvider);
  }

  /**
   * No screen-specific field is set here, so the fragment's own fields keep whatever values they
   * already had; the provider is queried again on each call.
   */
  @Override
  public void injectMembers(OnboardingNavigationFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
