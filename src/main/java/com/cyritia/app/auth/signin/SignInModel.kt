/*
 * Contract the sign-in fragment needs: page URI, completion and error streams, code handoff,
 * reset.
 */
package com.cyritia.app.auth.signin

import android.net.Uri
import androidx.lifecycle.LiveData

interface SignInModel {
    val signInUri: Uri
    val signInComplete: LiveData<LoginState>
    val error: LiveData<Boolean>

    fun onAuthenticated(code: String)
    fun reset()
}
