/*
 * Creates UtilitiesViewModel instances. get() takes an AuthModel from the held provider and passes
 * it to newInstance, which calls the constructor, so each get() call makes a separate view model.
 */
package com.cyritia.app.ui.utilities;

import com.cyritia.app.auth.signin.AuthModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilitiesViewModel_Factory implements Factory<UtilitiesViewModel> {
  private final Provider<AuthModel> authModelProvider;

  public UtilitiesViewModel_Factory(Provider<AuthModel> authModelProvider) {
    this.authModelProvider = authModelProvider;
  }

  @Override
  public UtilitiesViewModel get() {
    return newInstance(authModelProvider.get());
  }

  public static UtilitiesViewModel_Factory create(Provider<AuthModel> authModelProvider) {
    return new UtilitiesViewModel_Factory(authModelProvider);
  }

  /**
   * This can be used without a provider when an AuthModel is already at hand.
   */
  public static UtilitiesViewModel newInstance(AuthModel authModel) {
    return new UtilitiesViewModel(authModel);
  }
}
