/*
 * Injects an OnboardingSignInFragment. injectMembers fetches analytics and an
 * OnboardingSignInModel from the providers passed to the constructor or to create. Analytics goes
 * through the shared base-fragment injector, and the model goes into the fragment's own viewModel
 * field. The sign-in view model factory depends on AuthModel, while this injector receives a ready
 * model through its provider.
 */
package com.cyritia.app.ui.onboarding.signin;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.OnboardingSignInModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSignInFragment_MembersInjector implements MembersInjector<OnboardingSignInFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<OnboardingSignInModel> viewModelProvider;

  public OnboardingSignInFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingSignInModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingSignInFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingSignInModel> viewModelProvider) {
    return new OnboardingSignInFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * Order matters only for failures: if resolving analytics throws, neither field is written.
   */
  @Override
  public void injectMembers(OnboardingSignInFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so OnboardingSignInFragment has to keep viewModel reachable from
   * this package; null is accepted and stored as is.
   */
  public static void injectViewModel(OnboardingSignInFragment instance,
      OnboardingSignInModel viewModel) {
    instance.viewModel = viewModel;
  }
}
