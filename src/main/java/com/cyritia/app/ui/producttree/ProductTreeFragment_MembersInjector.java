/*
 * Completes injection into an existing ProductTreeFragment. Each injectMembers call takes one
 * value from the analytics provider and one from the ProductTreeModel provider, and sets the
 * BaseFragment analytics field before the fragment's own view model field.
 */
package com.cyritia.app.ui.producttree;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTreeFragment_MembersInjector implements MembersInjector<ProductTreeFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ProductTreeModel> viewModelProvider;

  public ProductTreeFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductTreeModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductTreeFragment> create(
      Provider<SecoAnalytics> analyticsProvider, Provider<ProductTreeModel> viewModelProvider) {
    return new ProductTreeFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  /**
   * An exception thrown by either provider's get propagates out of this method. If the second
   * provider throws, the analytics field has already been assigned.
   */
  @Override
  public void injectMembers(ProductTreeFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductTreeFragment instance, ProductTreeModel viewModel) {
    instance.viewModel = viewModel;
  }
}
