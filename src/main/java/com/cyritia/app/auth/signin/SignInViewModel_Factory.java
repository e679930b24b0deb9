/*
 * Builds a SignInViewModel from four dependencies: the sign-in API service, an AuthModel, the Seco
 * API service and the analytics object. get() resolves each provider at call time and forwards the
 * results to newInstance, whose argument order matches the SignInViewModel constructor. create()
 * and the public constructor both wrap the same four providers in a factory.
 */
package com.cyritia.app.auth.signin;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.app.network.SecoApiService;
import com.cyritia.app.network.SignInApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SignInApiService> apiServiceProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<SecoApiService> secoApiServiceProvider;

  private final Provider<SecoAnalytics> analyticsProvider;

  public SignInViewModel_Factory(Provider<SignInApiService> apiServiceProvider,
      Provider<AuthModel> authModelProvider, Provider<SecoApiService> secoApiServiceProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authModelProvider = authModelProvider;
    this.secoApiServiceProvider = secoApiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignInViewModel get() {
    // The providers are read left to right on each call, so every get() builds a new view model
    // from whatever instances the bindings hand out at that moment.
    return newInstance(apiServiceProvider.get(), authModelProvider.get(), secoApiServiceProvider.get(), analyticsProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<SignInApiService> apiServiceProvider,
      Provider<AuthModel> authModelProvider,
      Provider<SecoApiService> secoApiServiceProvider,
      Provider<SecoAnalytics> analyticsProvider) {
    return new SignInViewModel_Factory(apiServiceProvider, authModelProvider, secoApiServiceProvider, analyticsProvider);
  }

  public static SignInViewModel newInstance(SignInApiService apiService, AuthModel authModel,
      SecoApiService secoApiService, SecoAnalytics analytics) {
    return new SignInViewModel(apiService, authModel, secoApiService, analytics);
  }
}
