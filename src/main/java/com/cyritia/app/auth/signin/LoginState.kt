/*
 * Sign-in outcome; SignInFragment acts on both logged-in values and ignores NOT_LOGGED_IN.
 */
package com.cyritia.app.auth.signin

enum class LoginState {
    LOGGED_IN,
    LOGGED_IN_MY_PAGES,
    NOT_LOGGED_IN
}
