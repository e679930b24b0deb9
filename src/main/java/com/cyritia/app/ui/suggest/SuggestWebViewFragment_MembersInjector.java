/*
 * Fills the injectable fields of an existing SuggestWebViewFragment. injectMembers asks each
 * provider for a value, writes analytics through the shared base-fragment injector, and writes the
 * view model through injectViewModel.
 */
package com.cyritia.app.ui.suggest;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestWebViewFragment_MembersInjector implements MembersInjector<SuggestWebViewFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SuggestModel> viewModelProvider;

  public SuggestWebViewFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<SuggestModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SuggestWebViewFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<SuggestModel> viewModelProvider) {
    return new SuggestWebViewFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * The base-class analytics field is set before the subclass view model field. Both values are
   * fetched from their providers on every call, and the fragment must already be constructed.
   */
  @Override
  public void injectMembers(SuggestWebViewFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SuggestWebViewFragment instance, SuggestModel viewModel) {
    instance.viewModel = viewModel;
  }
}
