/*
 * Builds the navigation action from the grade result screen to the search screen. The companion
 * factory is the only way to get one, since the outer class cannot be instantiated.
 */
package com.cyritia.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyritia.app.R

class CompareGradeResultFragmentDirections private constructor() {
    private data class ActionCompareGradeResultFragmentToSearchFragment(val query: String?) : NavDirections{
        override fun getActionId()         = R.id.action_compareGradeResultFragment_to_searchFragment
        /**
         * The "query" key is always written and holds null when no query is given.
         */
        override fun getArguments() = Bundle().also { it.putString("query", query) }
    }

    companion object {
        fun actionCompareGradeResultFragmentToSearchFragment(query: String?): NavDirections = ActionCompareGradeResultFragmentToSearchFragment(query)
    }
}
