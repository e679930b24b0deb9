/*
 * Exposes the SignInComponent builder that SignInFragment uses to inject itself.
 */
package com.cyritia.app.auth.signin

interface SignInFragmentComponent {
    val signInFragmentComponentBuilder: SignInComponent.Builder
}
