/*
 * Moves the search screen's nullable query argument into and out of a Bundle under the key
 * "query".
 */
package com.cyritia.app.ui.product.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(val query: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __query : String?
             if (bundle.containsKey("query")) {
                 __query = bundle.getString("query")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
                }
            return SearchFragmentArgs(__query)
        }
    }
}
