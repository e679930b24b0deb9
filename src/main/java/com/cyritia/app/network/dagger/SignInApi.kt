/*
 * Qualifier that keeps the sign-in client and Retrofit apart from the default-API bindings.
 */
package com.cyritia.app.network.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SignInApi
