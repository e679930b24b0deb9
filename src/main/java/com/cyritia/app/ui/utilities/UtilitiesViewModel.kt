/*
 * Answers the UtilitiesModel sign-in check by asking AuthModel.isSignedIn, scoped with
 * FragmentScope.
 */
package com.cyritia.app.ui.utilities

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.auth.signin.AuthModel
import javax.inject.Inject

@FragmentScope
class UtilitiesViewModel @Inject constructor(
  private val authModel: AuthModel
) : UtilitiesModel {
  override fun isLoggedIn(): Boolean {
    return authModel.isSignedIn()
  }
}
