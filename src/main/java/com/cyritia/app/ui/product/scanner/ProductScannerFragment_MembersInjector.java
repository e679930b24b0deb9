/*
 * Injects a ProductScannerFragment, giving the base fragment its analytics object and the fragment
 * a ProductScannerViewModel. Unlike the other fragment injectors here, the view model provider
 * yields ProductScannerViewModel, the same type that ProductScannerViewModel_Factory builds, so
 * that factory's output fits this provider's type.
 */
package com.cyritia.app.ui.product.scanner;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductScannerFragment_MembersInjector implements MembersInjector<ProductScannerFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  private final Provider<ProductScannerViewModel> viewModelProvider;

  public ProductScannerFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductScannerViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductScannerFragment> create(
      Provider<SecoAnalytics> analyticsProvider,
      Provider<ProductScannerViewModel> viewModelProvider) {
    return new ProductScannerFragment_MembersInjector(analyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductScannerFragment instance) {
    // Analytics is set first through the base-fragment injector. Each call reads both providers
    // again, so injecting the same fragment twice overwrites both fields.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns without a null check; the field must be reachable from this package.
   */
  public static void injectViewModel(ProductScannerFragment instance,
      ProductScannerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
