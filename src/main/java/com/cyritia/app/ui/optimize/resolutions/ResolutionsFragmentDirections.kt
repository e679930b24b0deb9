/*
 * Builds the navigation action from this screen to the search screen, passing an optional query
 * string in the arguments Bundle under the key "query".
 */
package com.cyritia.app.ui.optimize.resolutions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

class ResolutionsFragmentDirections private constructor() {
    companion object {
        fun actionResolutionsFailureFragmentToSearchFragment(
            query: String?
        ): NavDirections = ActionResolutionsFailureFragmentToSearchFragment(query)
    }

    private data class ActionResolutionsFailureFragmentToSearchFragment(
        val query: String?
    ) : NavDirections {
        override fun getActionId() = R.id.action_resolutionsFailureFragment_to_searchFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null query is still written, as a null entry under the key.
            result.putString("query", this.query)
            return result
        }
    }
}
