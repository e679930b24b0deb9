/*
 * Supplies an existing SettingsFragment with its dependencies. injectMembers takes an analytics
 * object and a SettingsModel from the stored providers, passes the first to the shared
 * BaseFragment injector, and assigns the second to the fragment's viewModel field.
 */
package com.cyritia.app.ui.settings;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The dependencies are kept as providers, so each injectMembers call does its own lookup. One
   * injector can therefore fill several fragments.
   */
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SettingsModel> viewModelProvider;

  public SettingsFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<SettingsModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<SettingsModel> viewModelProvider) {
    return new SettingsFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SettingsFragment instance, SettingsModel viewModel) {
    instance.viewModel = viewModel;
  }
}
