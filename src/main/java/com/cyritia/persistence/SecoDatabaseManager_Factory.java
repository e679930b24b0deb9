/*
 * Makes SecoDatabaseManager objects wired to a SecoProductDatabase. get() fetches the database
 * from its provider and passes it to newInstance, which runs the constructor.
 */
package com.cyritia.persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecoDatabaseManager_Factory implements Factory<SecoDatabaseManager> {
  private final Provider<SecoProductDatabase> productsDatabaseProvider;

  public SecoDatabaseManager_Factory(Provider<SecoProductDatabase> productsDatabaseProvider) {
    this.productsDatabaseProvider = productsDatabaseProvider;
  }

  @Override
  public SecoDatabaseManager get() {
    return newInstance(productsDatabaseProvider.get());
  }

  public static SecoDatabaseManager_Factory create(
      Provider<SecoProductDatabase> productsDatabaseProvider) {
    return new SecoDatabaseManager_Factory(productsDatabaseProvider);
  }

  public static SecoDatabaseManager newInstance(SecoProductDatabase productsDatabase) {
    return new SecoDatabaseManager(productsDatabase);
  }
}
