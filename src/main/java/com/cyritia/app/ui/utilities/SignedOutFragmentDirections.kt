/*
 * Navigation actions leaving the signed-out screen, each an argument-free NavDirections that wraps
 * an action id.
 */
package com.cyritia.app.ui.utilities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SignedOutFragmentDirections private constructor() {
  companion object {
    fun actionSignedOutFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signedOutFragment_to_signInFragment)

    fun actionSignedOutFragmentToToolOptimizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signedOutFragment_to_toolOptimizeFragment)
  }
}
