/*
 * Binds SignInViewModel as the SignInModel injected into the sign-in subcomponent.
 */
package com.cyritia.app.auth.signin

import dagger.Binds
import dagger.Module

@Module
abstract class SignInModule {

    @Binds
    abstract fun bindSignInModel(model: SignInViewModel): SignInModel
}
