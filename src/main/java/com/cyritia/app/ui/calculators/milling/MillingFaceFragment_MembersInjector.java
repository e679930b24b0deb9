/*
 * Sets a MillingFaceFragment's injected fields through Dagger's MembersInjector interface, taking
 * analytics and a FaceModel held as millingViewModel. The providers are saved at construction.
 * Each injectMembers call pulls one value from each, applies analytics via the base-fragment
 * helper first, then assigns the model.
 */
package com.cyritia.app.ui.calculators.milling;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MillingFaceFragment_MembersInjector implements MembersInjector<MillingFaceFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<FaceModel> millingViewModelProvider;

  public MillingFaceFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<FaceModel> millingViewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.millingViewModelProvider = millingViewModelProvider;
  }

  public static MembersInjector<MillingFaceFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<FaceModel> millingViewModelProvider) {
    return new MillingFaceFragment_MembersInjector(analyticsProvider, millingViewModelProvider);
  }

  @Override
  public void injectMembers(MillingFaceFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Only the view model is written here, because the analytics field is set by the base-fragment
    // helper above.
    injectMillingViewModel(instance, millingViewModelProvider.get());
  }

  public static void injectMillingViewModel(MillingFaceFragment instance,
      FaceModel millingViewModel) {
    // Static, so the field can be set without an injector instance. The plain field write requires
    // the field to be reachable from this package.
    instance.millingViewModel = millingViewModel;
  }
}
