/*
 * Dagger Factory for MaterialGroupListJson: get reads a Context from contextProvider and passes it
 * to NetworkModule.provideSmgs, repeating both steps on every call since nothing is stored.
 */
package com.cyritia.app.network.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSmgsFactory implements Factory<MaterialGroupListJson> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSmgsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaterialGroupListJson get() {
    return provideSmgs(contextProvider.get());
  }

  public static NetworkModule_ProvideSmgsFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSmgsFactory(contextProvider);
  }

  public static MaterialGroupListJson provideSmgs(Context context) {
    // A null from provideSmgs fails here with a NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideSmgs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
