/*
 * Fills in a TermsOfUseFragment's injectable fields once the fragment exists, as a Dagger
 * MembersInjector. The injector keeps one provider for the analytics object and one for an
 * OnboardingModel. Each injectMembers call pulls one value from each provider. It assigns the
 * base-fragment analytics field first and the fragment's own viewModel field second.
 */
package com.cyritia.app.ui.onboarding.terms;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.OnboardingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<OnboardingModel> viewModelProvider;

  public TermsOfUseFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TermsOfUseFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<OnboardingModel> viewModelProvider) {
    return new TermsOfUseFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TermsOfUseFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must be reachable from this package; a null instance
   * throws NullPointerException here.
   */
  public static void injectViewModel(TermsOfUseFragment instance, OnboardingModel viewModel) {
    instance.viewModel = viewModel;
  }
}
