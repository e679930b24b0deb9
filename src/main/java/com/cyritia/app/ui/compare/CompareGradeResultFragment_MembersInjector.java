/*
 * Fills a CompareGradeResultFragment's analytics and CompareGradeResultModel. injectMembers
 * resolves analytics first and stores it through the base-fragment setter. It then resolves the
 * model and stores it with injectViewModel in the fragment's viewModel field.
 */
package com.cyritia.app.ui.compare;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareGradeResultFragment_MembersInjector implements MembersInjector<CompareGradeResultFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  /**
   * Read lazily: nothing is obtained from it until injectMembers runs.
   */
  private final Provider<CompareGradeResultModel> viewModelProvider;

  public CompareGradeResultFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<CompareGradeResultModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CompareGradeResultFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<CompareGradeResultModel> viewModelProvider) {
    return new CompareGradeResultFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CompareGradeResultFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can be called directly with a prepared model; the value, null included, is assigned unchanged.
   */
  public static void injectViewModel(CompareGradeResultFragment instance,
      CompareGradeResultModel viewModel) {
    instance.viewModel = viewModel;
  }
}
