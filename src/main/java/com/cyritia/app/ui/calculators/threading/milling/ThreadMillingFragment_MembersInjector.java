/*
 * Fills a ThreadMillingFragment's injected fields through Dagger's MembersInjector contract:
 * analytics and a ThreadMillingViewModel stored as millingViewModel. Both providers are kept
 * unresolved until injectMembers runs. That method fetches one value from each and writes
 * analytics via the base-fragment helper before the view model.
 */
package com.cyritia.app.ui.calculators.threading.milling;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadMillingFragment_MembersInjector implements MembersInjector<ThreadMillingFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ThreadMillingViewModel> millingViewModelProvider;

  public ThreadMillingFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ThreadMillingViewModel> millingViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.millingViewModelProvider = millingViewModelProvider;
  }

  public static MembersInjector<ThreadMillingFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<ThreadMillingViewModel> millingViewModelProvider) {
    return new ThreadMillingFragment_MembersInjector(analyticsProvider, millingViewModelProvider);
  }

  @Override
  public void injectMembers(ThreadMillingFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The base-fragment helper covers analytics, so this injector sets only the fragment's own
    // view model field.
    injectMillingViewModel(instance, millingViewModelProvider.get());
  }

  public static void injectMillingViewModel(ThreadMillingFragment instance,
      ThreadMillingViewModel millingViewModel) {
    // Static, so this field can be injected without an injector instance. The direct assignment
    // depends on the field being visible within this package.
    instance.millingViewModel = millingViewModel;
  }
}
