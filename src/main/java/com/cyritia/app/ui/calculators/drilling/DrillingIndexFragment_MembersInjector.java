/*
 * Fills a DrillingIndexFragment's injected fields through Dagger's MembersInjector contract. The
 * providers are only stored when this object is built. injectMembers later asks each provider for
 * a value. It writes the analytics object through the shared base-fragment helper, then the
 * DrillingModel through the static setter below.
 */
package com.cyritia.app.ui.calculators.drilling;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrillingIndexFragment_MembersInjector implements MembersInjector<DrillingIndexFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<DrillingModel> drillingViewModelProvider;

  public DrillingIndexFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<DrillingModel> drillingViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.drillingViewModelProvider = drillingViewModelProvider;
  }

  public static MembersInjector<DrillingIndexFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<DrillingModel> drillingViewModelProvider) {
    return new DrillingIndexFragment_MembersInjector(analyticsProvider, drillingViewModelProvider);
  }

  @Override
  public void injectMembers(DrillingIndexFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDrillingViewModel(instance, drillingViewModelProvider.get());
  }

  public static void injectDrillingViewModel(DrillingIndexFragment instance,
      DrillingModel drillingViewModel) {
    // Static, so callers can set this field without holding an injector. The direct assignment
    // needs the fragment field to be visible within this package.
    instance.drillingViewModel = drillingViewModel;
  }
}
