/*
 * Injects a ThreadTurningFragment under Dagger's MembersInjector contract, supplying analytics and
 * a ThreadTurningViewModel held as turningViewModel. The constructor only stores the providers.
 * injectMembers resolves each provider per call, applies analytics through the base-fragment
 * helper, then sets the view model through the static setter.
 */
package com.cyritia.app.ui.calculators.threading.turning;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadTurningFragment_MembersInjector implements MembersInjector<ThreadTurningFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ThreadTurningViewModel> turningViewModelProvider;

  public ThreadTurningFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ThreadTurningViewModel> turningViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.turningViewModelProvider = turningViewModelProvider;
  }

  public static MembersInjector<ThreadTurningFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<ThreadTurningViewModel> turningViewModelProvider) {
    return new ThreadTurningFragment_MembersInjector(analyticsProvider, turningViewModelProvider);
  }

  @Override
  public void injectMembers(ThreadTurningFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // This runs after the base-fragment helper has set analytics. Only the turning view model is
    // assigned by this class.
    injectTurningViewModel(instance, turningViewModelProvider.get());
  }

  public static void injectTurningViewModel(ThreadTurningFragment instance,
      ThreadTurningViewModel turningViewModel) {
    // Static, so the field can be set without an injector. The plain field write needs the field
    // to be accessible from this package.
    instance.turningViewModel = turningViewModel;
  }
}
