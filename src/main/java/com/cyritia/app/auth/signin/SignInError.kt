/*
 * Pairs a sign-in error description with an optional numeric code.
 */
package com.cyritia.app.auth.signin

data class SignInError(val description: String, val errorCode: Int?)
