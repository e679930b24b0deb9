/*
 * Dagger binding that hands out the singleton AuthViewModel wherever AuthModel is injected.
 */
package com.cyritia.app.auth.signin

import dagger.Binds
import dagger.Module

@Module
abstract class AuthModule {

    @Binds
    abstract fun bindAuthModel(model: AuthViewModel): AuthModel
}
