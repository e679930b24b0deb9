/*
 * Injects the two fields of a MillingDiscFragment under Dagger's MembersInjector contract:
 * analytics and a DiscModel stored as millingViewModel. Construction only keeps the providers.
 * injectMembers resolves each provider once per call, sets analytics through the base-fragment
 * helper, and then sets the view model.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MillingDiscFragment_MembersInjector implements MembersInjector<MillingDiscFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<DiscModel> millingViewModelProvider;

  public MillingDiscFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<DiscModel> millingViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.millingViewModelProvider = millingViewModelProvider;
  }

  public static MembersInjector<MillingDiscFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<DiscModel> millingViewModelProvider) {
    return new MillingDiscFragment_MembersInjector(analyticsProvider, millingViewModelProvider);
  }

  @Override
  public void injectMembers(MillingDiscFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The analytics field is handled by the base-fragment helper, so this class assigns only the
    // fragment's own view model.
    injectMillingViewModel(instance, millingViewModelProvider.get());
  }

  public static void injectMillingViewModel(MillingDiscFragment instance,
      DiscModel millingViewModel) {
    // Static so the field can be set without an injector instance. The direct write needs the
    // field to be accessible from this package.
    instance.millingViewModel = millingViewModel;
  }
}
