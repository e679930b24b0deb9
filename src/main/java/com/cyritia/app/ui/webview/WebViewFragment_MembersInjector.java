/*
 * Injects into a WebViewFragment only the analytics field it inherits. The assignment is delegated
 * to the base-fragment injector, using a value fetched from the provider on each call.
 */
package com.cyritia.app.ui.webview;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<SecoAnalytics> analyticsProvider;

  public WebViewFragment_MembersInjector(Provider<SecoAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<SecoAnalytics> analyticsProvider) {
    return new WebViewFragment_MembersInjector(analyticsProvider);
  }

  /**
   * A fresh analyticsProvider.get() is made for each injected fragment, so whether fragments share
   * one analytics object depends on how that provider is bound.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
