/*
 * Populates an existing UtilitiesFragment's fields from three providers: analytics goes through
 * the shared base-fragment injector, then MarketPreferences and UtilitiesModel go through this
 * class's static setters. The providers are held from construction and queried again on each
 * injectMembers call, so each fragment gets whatever each provider returns at that moment.
 */
package com.cyritia.app.ui.utilities;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.common.preferences.MarketPreferences;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilitiesFragment_MembersInjector implements MembersInjector<UtilitiesFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<MarketPreferences> preferencesProvider;

  private final Provider<UtilitiesModel> viewModelProvider;

  public UtilitiesFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<MarketPreferences> preferencesProvider,
      Provider<UtilitiesModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UtilitiesFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<MarketPreferences> preferencesProvider,
      Provider<UtilitiesModel> viewModelProvider) {
    return new UtilitiesFragment_MembersInjector(analyticsProvider, preferencesProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UtilitiesFragment instance) {
    // The order runs base class first, then preferences, then view model, and each provider's
    // get() runs just before its value is assigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly with no null check, so passing null
   * leaves the field null.
   */
  public static void injectPreferences(UtilitiesFragment instance,
      MarketPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModel(UtilitiesFragment instance, UtilitiesModel viewModel) {
    instance.viewModel = viewModel;
  }
}
