/*
 * Injects an existing ProductTreeFilterFragment. injectMembers reads one value from each of its
 * two providers, hands the analytics object to BaseFragment_MembersInjector, and then stores the
 * ProductTreeFilterViewModel in the fragment's viewModel field.
 */
package com.cyritia.app.ui.producttree.filter;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTreeFilterFragment_MembersInjector implements MembersInjector<ProductTreeFilterFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ProductTreeFilterViewModel> viewModelProvider;

  public ProductTreeFilterFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductTreeFilterViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductTreeFilterFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductTreeFilterViewModel> viewModelProvider) {
    return new ProductTreeFilterFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductTreeFilterFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null model is stored as it is. The field
   * has to be non-private for this assignment from within the package to compile.
   */
  public static void injectViewModel(ProductTreeFilterFragment instance,
      ProductTreeFilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
