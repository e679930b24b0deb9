/*
 * Creates ProductTreeViewModel objects. get pulls a repository and an analytics object from the
 * stored providers and forwards them to newInstance, which passes them to the constructor in that
 * order.
 */
package com.cyritia.app.ui.producttree;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.repository.SecoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTreeViewModel_Factory implements Factory<ProductTreeViewModel> {
  private final Provider<SecoRepository> repositoryProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public ProductTreeViewModel_Factory(Provider<SecoRepository> repositoryProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProductTreeViewModel get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * This only wraps the two providers. Nothing is resolved until get is called, so creating the
   * factory does not touch the dependencies.
   */
  public static ProductTreeViewModel_Factory create(Provider<SecoRepository> repositoryProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new ProductTreeViewModel_Factory(repositoryProvider, analyticsProvider);
  }

  public static ProductTreeViewModel newInstance(SecoRepository repository,
      SecoAnalytics analytics) {
    return new ProductTreeViewModel(repository, analytics);
  }
}
