/*
 * Fills a GroovingFragment's dependencies. injectMembers takes analytics from one provider and a
 * GroovingModel from the other. It passes analytics through the base-fragment setter and the model
 * to injectTurningViewModel, which stores it in the fragment's turningViewModel field.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroovingFragment_MembersInjector implements MembersInjector<GroovingFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  /**
   * Typed as a GroovingModel provider; injectMembers reads it once per call, after the analytics
   * provider.
   */
  private final Provider<GroovingModel> turningViewModelProvider;

  public GroovingFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<GroovingModel> turningViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.turningViewModelProvider = turningViewModelProvider;
  }

  public static MembersInjector<GroovingFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<GroovingModel> turningViewModelProvider) {
    return new GroovingFragment_MembersInjector(analyticsProvider, turningViewModelProvider);
  }

  @Override
  public void injectMembers(GroovingFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectTurningViewModel(instance, turningViewModelProvider.get());
  }

  public static void injectTurningViewModel(GroovingFragment instance,
      GroovingModel turningViewModel) {
    // This is a direct field write from another class, so the field cannot be private in
    // GroovingFragment.
    instance.turningViewModel = turningViewModel;
  }
}
