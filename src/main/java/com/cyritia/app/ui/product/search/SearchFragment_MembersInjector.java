/*
 * Fills in an already constructed SearchFragment. injectMembers draws one object from each stored
 * provider and assigns them in a fixed order: analytics first, through the shared BaseFragment
 * injector, and then the view model.
 */
package com.cyritia.app.ui.product.search;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<SearchModel> viewModelProvider;

  public SearchFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<SearchModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<SearchModel> viewModelProvider) {
    return new SearchFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * This can be called without an instance of this class. Because it writes the field directly,
   * the fragment's viewModel field must not be private, so that this package can reach it.
   */
  public static void injectViewModel(SearchFragment instance, SearchModel viewModel) {
    instance.viewModel = viewModel;
  }
}
