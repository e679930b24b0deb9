/*
 * Sets the analytics field on any BaseFragment from a provider. The static injectAnalytics is the
 * shared entry point: the fragment injectors here call it for their analytics step instead of
 * holding an instance of this class.
 */
package com.cyritia.app.ui.common;

import com.cyritia.analytics.SecoAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  public BaseFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<SecoAnalytics> analyticsProvider) {
    return new BaseFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes straight to the field, so repeated injection simply overwrites any earlier value.
   */
  public static void injectAnalytics(BaseFragment instance, SecoAnalytics analytics) {
    instance.analytics = analytics;
  }
}
