/*
 * Dagger Factory that supplies MaterialGroupTranslationsJson by passing the Context from
 * contextProvider to NetworkModule.provideSmgTranslations. Nothing is cached in this class: each
 * get fetches the Context and calls the module again.
 */
package com.cyritia.app.network.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSmgTranslationsFactory implements Factory<MaterialGroupTranslationsJson> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSmgTranslationsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaterialGroupTranslationsJson get() {
    return provideSmgTranslations(contextProvider.get());
  }

  public static NetworkModule_ProvideSmgTranslationsFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSmgTranslationsFactory(contextProvider);
  }

  public static MaterialGroupTranslationsJson provideSmgTranslations(Context context) {
    // checkNotNull turns a null result into a NullPointerException carrying this message instead
    // of handing null on.
    return Preconditions.checkNotNull(NetworkModule.provideSmgTranslations(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
