/*
 * Supplies the SecoProductDatabase by calling the persistence module's provider method with a
 * Context taken from the held provider. Both get() and the static path go through
 * provideProductDatabase$persistence_release, which enforces a non-null result.
 */
package com.cyritia.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideProductDatabase$persistence_releaseFactory implements Factory<SecoProductDatabase> {
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideProductDatabase$persistence_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecoProductDatabase get() {
    return provideProductDatabase$persistence_release(contextProvider.get());
  }

  public static PersistenceModule_ProvideProductDatabase$persistence_releaseFactory create(
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideProductDatabase$persistence_releaseFactory(contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module returns null, so a missing database fails here rather than later where it is used.
   */
  public static SecoProductDatabase provideProductDatabase$persistence_release(Context context) {
    return Preconditions.checkNotNull(PersistenceModule.INSTANCE.provideProductDatabase$persistence_release(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
