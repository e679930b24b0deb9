/*
 * Dagger Factory that turns an OkHttpClient.Builder into the OkHttpClient from SecoNetworkModule.
 * get asks builderProvider for a builder each time and passes it to
 * SecoNetworkModule.provideDefaultOkHttpClient; the Builder type is the one
 * NetworkModule_ProvideOkHttpClientBuilderFactory supplies.
 */
package com.cyritia.app.network.dagger;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecoNetworkModule_ProvideDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  public SecoNetworkModule_ProvideDefaultOkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultOkHttpClient(builderProvider.get());
  }

  public static SecoNetworkModule_ProvideDefaultOkHttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider) {
    return new SecoNetworkModule_ProvideDefaultOkHttpClientFactory(builderProvider);
  }

  public static OkHttpClient provideDefaultOkHttpClient(OkHttpClient.Builder builder) {
    // Rejects a null client with NullPointerException rather than returning it.
    return Preconditions.checkNotNull(SecoNetworkModule.provideDefaultOkHttpClient(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
