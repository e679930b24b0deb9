/*
 * Holds the offline screen's navigation arguments, which are just the standAlone flag, defaulting
 * to false. toBundle and fromBundle round-trip it under the key "standAlone".
 */
package com.cyritia.app.ui.onboarding.offline

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfflineFragmentArgs(
    val standAlone: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("standAlone", this.standAlone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfflineFragmentArgs {
      bundle.classLoader = OfflineFragmentArgs::class.java.classLoader
      val __standAlone : Boolean
      // A bundle without the key gives false, which matches the constructor default.
      if (bundle.containsKey("standAlone")) {
        __standAlone = bundle.getBoolean("standAlone")
      } else {
        __standAlone = false
      }
      return OfflineFragmentArgs(__standAlone)
    }
  }
}
