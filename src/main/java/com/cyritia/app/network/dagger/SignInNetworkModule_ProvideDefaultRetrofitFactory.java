/*
 * Supplies a Retrofit instance for injection. get() takes an OkHttpClient from the provider on
 * every call and passes it to SignInNetworkModule.provideDefaultRetrofit. create and the
 * constructor only store the provider, so nothing is built until get() runs.
 */
package com.cyritia.app.network.dagger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInNetworkModule_ProvideDefaultRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SignInNetworkModule_ProvideDefaultRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideDefaultRetrofit(okHttpClientProvider.get());
  }

  public static SignInNetworkModule_ProvideDefaultRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new SignInNetworkModule_ProvideDefaultRetrofitFactory(okHttpClientProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with the message
   * below, so null never reaches the class being injected.
   */
  public static Retrofit provideDefaultRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(SignInNetworkModule.provideDefaultRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
