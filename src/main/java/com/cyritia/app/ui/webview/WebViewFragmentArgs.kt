/*
 * Carries the single required urlPath string between navigation and WebViewFragment. toBundle
 * stores it under the key "urlPath" and fromBundle reads it back. A missing key or a null value is
 * rejected with IllegalArgumentException, so a constructed instance always holds a non-null path.
 */
package com.cyritia.app.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * WebviewFragmentArgs arguments for [WebViewFragment] view.
 *
 * @param urlPath The URL path of current screen.
 */
data class WebViewFragmentArgs(
        val urlPath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("urlPath", this.urlPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __urlPath : String?
            if (bundle.containsKey("urlPath")) {
                __urlPath = bundle.getString("urlPath")
                if (__urlPath == null) {
                    throw IllegalArgumentException("Argument \"urlPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlPath\" is missing and does not have an android:defaultValue")
            }
            // Both failure branches throw, so the path is known to be non-null here.
            return WebViewFragmentArgs(__urlPath)
        }
    }
}
