/*
 * Builds the NavDirections objects for the navigation actions that leave the settings screen. Each
 * companion function returns either a private data class holding one argument or an
 * ActionOnlyNavDirections holding only an action id. The navigation controller calls getActionId
 * to choose the action and getArguments to get the Bundle for the destination. The Bundle keys
 * must match the argument names the destination reads. Because the constructor is private, callers
 * reach these objects only through the companion functions.
 */
package com.cyritia.app.ui.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

class SettingsFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with the same flag compare equal. getArguments builds a
     * new Bundle on each call, so standAlone = true gives a Bundle with key standAlone set to
     * true.
     */
    private data class ActionSettingsFragmentToOfflineFragment2(val standAlone: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_offlineFragment2

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("standAlone", this@ActionSettingsFragmentToOfflineFragment2.standAlone)
        }
    }

    private data class ActionSettingsFragmentToMarketsFragment2(val standAlone: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_marketsFragment2

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("standAlone", this@ActionSettingsFragmentToMarketsFragment2.standAlone)
        }
    }

    /**
     * The default is false, so leaving readOnly out still puts an explicit false under the
     * readOnly key rather than leaving the key absent.
     */
    private data class ActionSettingsFragmentToTermsOfUseFragment2(val readOnly: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_termsOfUseFragment2

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("readOnly", this@ActionSettingsFragmentToTermsOfUseFragment2.readOnly)
        }
    }

    /**
     * urlPath has no default, so every caller must pass one. It travels under the string key
     * urlPath.
     */
    private data class ActionSettingsFragmentToSuggestFragment(val urlPath: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_suggestFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("urlPath", this@ActionSettingsFragmentToSuggestFragment.urlPath)
        }
    }

    companion object {
        fun actionSettingsFragmentToOfflineFragment2(standAlone: Boolean = false): NavDirections {
            return ActionSettingsFragmentToOfflineFragment2(standAlone)
        }

        fun actionSettingsFragmentToMarketsFragment2(standAlone: Boolean = false): NavDirections {
            return ActionSettingsFragmentToMarketsFragment2(standAlone)
        }

        fun actionSettingsFragmentToTermsOfUseFragment2(readOnly: Boolean = false): NavDirections {
            return ActionSettingsFragmentToTermsOfUseFragment2(readOnly)
        }

        fun actionSettingsFragmentToSuggestFragment(urlPath: String): NavDirections {
            return ActionSettingsFragmentToSuggestFragment(urlPath)
        }

        /**
         * These two actions take no arguments, so an ActionOnlyNavDirections with an empty
         * argument Bundle is enough.
         */
        fun actionSettingsFragmentToSignInFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_signInFragment)
        }

        fun actionSettingsFragmentToDevelopmentFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_developmentFragment)
        }
    }
}
