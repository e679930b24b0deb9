/*
 * Wraps a single AuthModel provider so Dagger can create OnboardingSignInViewModel on demand.
 * get() resolves the model and passes it through newInstance to the constructor.
 */
package com.cyritia.app.ui.onboarding;

import com.cyritia.app.auth.signin.AuthModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSignInViewModel_Factory implements Factory<OnboardingSignInViewModel> {
  private final Provider<AuthModel> modelProvider;

  public OnboardingSignInViewModel_Factory(Provider<AuthModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Each call builds a new view model around whatever AuthModel the provider returns at that
   * moment.
   */
  @Override
  public OnboardingSignInViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static OnboardingSignInViewModel_Factory create(Provider<AuthModel> modelProvider) {
    return new OnboardingSignInViewModel_Factory(modelProvider);
  }

  public static OnboardingSignInViewModel newInstance(AuthModel model) {
    return new OnboardingSignInViewModel(model);
  }
}
