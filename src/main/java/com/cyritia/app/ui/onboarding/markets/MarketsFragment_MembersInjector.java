/*
 * Fills a MarketsFragment after construction. injectMembers resolves an analytics object and an
 * OnboardingMarketModel from its two providers. It writes analytics through the base-fragment
 * injector and then assigns the fragment's viewModel field. Until injectMembers runs, that field
 * keeps whatever value it had before.
 */
package com.cyritia.app.ui.onboarding.markets;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.OnboardingMarketModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketsFragment_MembersInjector implements MembersInjector<MarketsFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<OnboardingMarketModel> viewModelProvider;

  public MarketsFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingMarketModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MarketsFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<OnboardingMarketModel> viewModelProvider) {
    return new MarketsFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * Base-class fields are set first, then the subclass field, following the class hierarchy.
   */
  @Override
  public void injectMembers(MarketsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so MarketsFragment has to keep viewModel visible within this
   * package; a null argument is stored as given.
   */
  public static void injectViewModel(MarketsFragment instance,
      OnboardingMarketModel viewModel) {
    instance.viewModel = viewModel;
  }
}
