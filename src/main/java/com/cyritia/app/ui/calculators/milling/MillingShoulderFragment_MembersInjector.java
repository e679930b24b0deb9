/*
 * Injects a MillingShoulderFragment's dependencies under Dagger's MembersInjector contract: an
 * analytics object and a ShoulderModel stored in millingViewModel. Nothing is resolved when the
 * injector is built. injectMembers requests a value from each provider per call, routes analytics
 * through the base-fragment helper, and then assigns the view model.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MillingShoulderFragment_MembersInjector implements MembersInjector<MillingShoulderFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ShoulderModel> millingViewModelProvider;

  public MillingShoulderFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ShoulderModel> millingViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.millingViewModelProvider = millingViewModelProvider;
  }

  public static MembersInjector<MillingShoulderFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<ShoulderModel> millingViewModelProvider) {
    return new MillingShoulderFragment_MembersInjector(analyticsProvider, millingViewModelProvider);
  }

  @Override
  public void injectMembers(MillingShoulderFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The view model is assigned after analytics. Only this field belongs to this class's own
    // setter.
    injectMillingViewModel(instance, millingViewModelProvider.get());
  }

  public static void injectMillingViewModel(MillingShoulderFragment instance,
      ShoulderModel millingViewModel) {
    // Static so the field can be set without an injector. Assigning the field directly requires
    // package-level visibility on it.
    instance.millingViewModel = millingViewModel;
  }
}
