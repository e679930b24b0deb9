/*
 * Holds the terms-of-use screen's navigation arguments, whose only value is readOnly. toBundle and
 * fromBundle convert it under the key readOnly. A missing key reads as false, which matches the
 * constructor default.
 */
package com.cyritia.app.ui.onboarding.terms

import android.os.Bundle
import androidx.navigation.NavArgs

data class TermsOfUseFragmentArgs(
  val readOnly: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("readOnly", this.readOnly)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsOfUseFragmentArgs {
      bundle.setClassLoader(TermsOfUseFragmentArgs::class.java.classLoader)
      val __readOnly : Boolean
      if (bundle.containsKey("readOnly")) {
        __readOnly = bundle.getBoolean("readOnly")
      } else {
        __readOnly = false
      }
      return TermsOfUseFragmentArgs(__readOnly)
    }
  }
}
