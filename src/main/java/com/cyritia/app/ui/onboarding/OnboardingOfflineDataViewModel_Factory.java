/*
 * Supplies OnboardingOfflineDataViewModel instances to Dagger. It stores providers for user
 * preferences, the repository and analytics. get() resolves them in that order and forwards them
 * through newInstance to the constructor. Unlike the market view model factory, this one also
 * injects UserPreferences, which goes in as the first constructor argument.
 */
package com.cyritia.app.ui.onboarding;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.common.preferences.UserPreferences;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingOfflineDataViewModel_Factory implements Factory<OnboardingOfflineDataViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public OnboardingOfflineDataViewModel_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<SecoRepository> repositoryProvider, Provider<SecoAnalytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The three providers are queried on every call and the view model is always newly constructed,
   * so any caching lives in the providers.
   */
  @Override
  public OnboardingOfflineDataViewModel get() {
    return newInstance(preferencesProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static OnboardingOfflineDataViewModel_Factory create(
      Provider<UserPreferences> preferencesProvider, Provider<SecoRepository> repositoryProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new OnboardingOfflineDataViewModel_Factory(preferencesProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model from objects that are already resolved; the parameter order
   * (preferences, repository, analytics) mirrors the constructor.
   */
  public static OnboardingOfflineDataViewModel newInstance(UserPreferences preferences,
      SecoRepository repository, SecoAnalytics analytics) {
    return new OnboardingOfflineDataViewModel(preferences, repository, analytics);
  }
}
