/*
 * Fills the viewModel field of an already built SignInFragment. injectMembers takes a SignInModel
 * from the provider and hands it to injectViewModel, which writes the field directly.
 */
package com.cyritia.app.auth.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInModel> viewModelProvider;

  public SignInFragment_MembersInjector(Provider<SignInModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInModel> viewModelProvider) {
    return new SignInFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SignInFragment instance, SignInModel viewModel) {
    // This is a plain field write, so the field cannot be private to SignInFragment, and a later
    // call replaces the earlier value.
    instance.viewModel = viewModel;
  }
}
