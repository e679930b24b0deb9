/*
 * Wraps each navigation-graph action id that leaves the utilities screen in an
 * ActionOnlyNavDirections, so every direction carries just its action id and no arguments.
 * UtilitiesFragment.onClick picks one per menu id and passes it to navigate.
 */
package com.cyritia.app.ui.utilities

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

/**
 * The constructor is private, so only the companion factories can be used; no instance is ever
 * made.
 */
class UtilitiesFragmentDirections private constructor() {
    companion object {
        fun actionUtilitiesFragmentToCompareFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_compareFragment)
        fun actionUtilitiesFragmentToCalculatorsSelectFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_CalculatorsSelectFragment)
        fun actionUtilitiesFragmentToSuggestWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_suggestWebViewFragment)
        fun actionUtilitiesFragmentToToolOptimizeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_toolOptimizeFragment)
        fun actionUtilitiesFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_loginFragment)
        /**
         * Chosen by onClick for the tool optimizer entry when the user is not signed in.
         */
        fun actionUtilitiesFragmentToSignedOutFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_signedOutFragment)
        fun actionUtilitiesFragmentToSelectMaterialCategoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_utilitiesFragment_to_selectMaterialCategoryFragment)
    }
}
