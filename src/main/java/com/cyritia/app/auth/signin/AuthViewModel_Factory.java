/*
 * Builds an AuthViewModel for the Dagger graph. get() pulls a SignInPreferences from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.cyritia.app.auth.signin;

import com.cyritia.app.common.preferences.SignInPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<SignInPreferences> preferencesProvider;

  public AuthViewModel_Factory(Provider<SignInPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthViewModel get() {
    // The provider is asked on every call, and newInstance always uses new, so each get() returns
    // a fresh view model.
    return newInstance(preferencesProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<SignInPreferences> preferencesProvider) {
    return new AuthViewModel_Factory(preferencesProvider);
  }

  public static AuthViewModel newInstance(SignInPreferences preferences) {
    return new AuthViewModel(preferences);
  }
}
