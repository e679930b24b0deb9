/*
 * Builds the navigation action from the compare geometry result screen to the search screen,
 * pairing that action's id with an optional search query.
 */
package com.cyritia.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

class CompareGeometryResultFragmentDirections private constructor() {
    companion object {
        fun actionCompareGeometryResultFragmentToSearchFragment(query: String?): NavDirections {
            return ActionCompareGeometryResultFragmentToSearchFragment(query)
        }
    }

    private data class ActionCompareGeometryResultFragmentToSearchFragment(
        val query: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_compareGeometryResultFragment_to_searchFragment

        override fun getArguments(): Bundle {
            return Bundle().apply {
            // The query key is written even when query is null, so the destination always finds
            // the key, possibly holding null.
            this.putString("query", this@ActionCompareGeometryResultFragmentToSearchFragment.query)
            }
        }
    }
}
