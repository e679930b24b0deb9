/*
 * Sets the injectable fields of a ProductFragment: the analytics object from the base fragment,
 * and a ProductModel as viewModel. Construction only stores the providers; each injectMembers call
 * fetches one value from each provider and assigns them in that order.
 */
package com.cyritia.app.ui.product.details;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ProductModel> viewModelProvider;

  /**
   * No validation happens here: null providers are stored as they are and fail later, inside
   * injectMembers.
   */
  public ProductFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductFragment> create(Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductModel> viewModelProvider) {
    return new ProductFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write; a null viewModel argument is stored without complaint, and a null instance
   * raises NullPointerException.
   */
  public static void injectViewModel(ProductFragment instance, ProductModel viewModel) {
    instance.viewModel = viewModel;
  }
}
