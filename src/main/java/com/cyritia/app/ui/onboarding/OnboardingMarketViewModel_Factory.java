/*
 * Creates OnboardingMarketViewModel objects for Dagger from a repository provider and an analytics
 * provider. get() resolves both and hands them to newInstance, which calls the constructor with
 * the repository first. The static create method only stores the providers, so lookup is deferred
 * until get().
 */
package com.cyritia.app.ui.onboarding;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingMarketViewModel_Factory implements Factory<OnboardingMarketViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public OnboardingMarketViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Produces a fresh view model per call; the providers decide whether the repository and
   * analytics objects are reused.
   */
  @Override
  public OnboardingMarketViewModel get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static OnboardingMarketViewModel_Factory create(
      Provider<SecoRepository> repositoryProvider, Provider<SecoAnalytics> analyticsProvider) {
    return new OnboardingMarketViewModel_Factory(repositoryProvider, analyticsProvider);
  }

  public static OnboardingMarketViewModel newInstance(SecoRepository repository,
      SecoAnalytics analytics) {
    return new OnboardingMarketViewModel(repository, analytics);
  }
}
