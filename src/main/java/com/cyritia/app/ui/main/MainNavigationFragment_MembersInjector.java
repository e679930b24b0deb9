/*
 * Sets the analytics field of a MainNavigationFragment from a single SecoAnalytics provider.
 * Unlike the other fragment injectors here, it writes the field itself through injectAnalytics
 * instead of going through a base-fragment injector.
 */
package com.cyritia.app.ui.main;

import com.cyritia.analytics.SecoAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigationFragment_MembersInjector implements MembersInjector<MainNavigationFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  public MainNavigationFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainNavigationFragment> create(
      Provider<SecoAnalytics> analyticsProvider) {
    return new MainNavigationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MainNavigationFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MainNavigationFragment instance, SecoAnalytics analytics) {
    // Direct assignment, so analytics must remain accessible from this package.
    instance.analytics = analytics;
  }
}
