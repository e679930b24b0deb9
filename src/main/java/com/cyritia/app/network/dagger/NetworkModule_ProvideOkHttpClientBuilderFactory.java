/*
 * Dagger Factory for an OkHttpClient.Builder: get takes no inputs and returns
 * NetworkModule.provideOkHttpClientBuilder(), storing nothing, so each get calls the module method
 * again.
 */
package com.cyritia.app.network.dagger;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder();
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create() {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory();
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
