/*
 * Dagger members injector that fills MainActivity's viewModel and analytics fields. injectMembers
 * takes one value from each provider, view model first and then analytics, and assigns them
 * through the static inject methods, which can also set a single field on their own.
 */
package com.cyritia.app;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainModel> viewModelProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public MainActivity_MembersInjector(Provider<MainModel> viewModelProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainModel> viewModelProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModel(MainActivity instance, MainModel viewModel) {
    // The field is written directly, so viewModel must be visible to this package.
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(MainActivity instance, SecoAnalytics analytics) {
    instance.analytics = analytics;
  }
}
