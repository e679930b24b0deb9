/*
 * Makes SettingsViewModel objects from an AuthModel and an analytics object. get pulls both from
 * the stored providers and hands them to newInstance, which calls the constructor with the same
 * two arguments in the same order.
 */
package com.cyritia.app.ui.settings;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.auth.signin.AuthModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AuthModel> authModelProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public SettingsViewModel_Factory(Provider<AuthModel> authModelProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.authModelProvider = authModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(authModelProvider.get(), analyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AuthModel> authModelProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new SettingsViewModel_Factory(authModelProvider, analyticsProvider);
  }

  /**
   * A static entry point for callers that already have both objects. A new view model is returned
   * on every call.
   */
  public static SettingsViewModel newInstance(AuthModel authModel, SecoAnalytics analytics) {
    return new SettingsViewModel(authModel, analytics);
  }
}
