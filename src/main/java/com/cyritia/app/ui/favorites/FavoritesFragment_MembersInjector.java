/*
 * Fills the injectable fields of a FavoritesFragment: injectMembers takes one SecoAnalytics and
 * one FavoritesModel from the stored providers at injection time, then writes analytics through
 * the shared base-fragment injector and viewModel through injectViewModel.
 */
package com.cyritia.app.ui.favorites;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<FavoritesModel> viewModelProvider;

  public FavoritesFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<FavoritesModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<FavoritesModel> viewModelProvider) {
    return new FavoritesFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Analytics is written by BaseFragment_MembersInjector, so this class writes only viewModel
    // itself.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FavoritesFragment instance, FavoritesModel viewModel) {
    // A direct field write, so viewModel must stay non-private and visible within this package.
    instance.viewModel = viewModel;
  }
}
