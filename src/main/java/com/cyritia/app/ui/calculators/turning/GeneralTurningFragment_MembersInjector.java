/*
 * Fills a GeneralTurningFragment's dependencies from two providers. injectMembers pulls an
 * analytics object and a TurningModel, passes the first to the shared base-fragment setter and the
 * second to injectTurningViewModel. The static setters can also be called with ready values, with
 * no providers involved.
 */
package com.cyritia.app.ui.calculators.turning;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Neither provider is checked for null when stored, so a null provider only fails with a
 * NullPointerException once injectMembers calls get on it.
 */
public final class GeneralTurningFragment_MembersInjector implements MembersInjector<GeneralTurningFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<TurningModel> turningViewModelProvider;

  public GeneralTurningFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<TurningModel> turningViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.turningViewModelProvider = turningViewModelProvider;
  }

  public static MembersInjector<GeneralTurningFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<TurningModel> turningViewModelProvider) {
    return new GeneralTurningFragment_MembersInjector(analyticsProvider, turningViewModelProvider);
  }

  @Override
  public void injectMembers(GeneralTurningFragment instance) {
    // Analytics is assigned before the view model, and both providers are asked anew on every
    // call.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectTurningViewModel(instance, turningViewModelProvider.get());
  }

  public static void injectTurningViewModel(GeneralTurningFragment instance,
      TurningModel turningViewModel) {
    instance.turningViewModel = turningViewModel;
  }
}
