/*
 * Holds the single standAlone navigation flag for the markets screen and converts it to and from a
 * Bundle under the key "standAlone".
 */
package com.cyritia.app.ui.onboarding.markets

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MarketsFragmentArgs(
    val standAlone: Boolean = false
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("standAlone", this.standAlone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketsFragmentArgs {
            bundle.classLoader = MarketsFragmentArgs::class.java.classLoader
            val __standAlone : Boolean
            // A missing key falls back to false, which matches the constructor default, so an
            // empty Bundle gives standAlone = false.
            if (bundle.containsKey("standAlone")) {
                __standAlone = bundle.getBoolean("standAlone")
            } else {
                __standAlone = false
            }
            return MarketsFragmentArgs(__standAlone)
        }
    }
}
