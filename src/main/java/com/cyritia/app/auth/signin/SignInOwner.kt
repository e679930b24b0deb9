/*
 * Callback that receives the SignInFragment whose sign-in has completed.
 */
package com.cyritia.app.auth.signin

interface SignInOwner {
    fun onSignInComplete(fragment: SignInFragment)
}
