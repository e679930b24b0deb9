/*
 * Supplies the navigation action from the markets screen to the offline screen. The action carries
 * no arguments.
 */
package com.cyritia.app.ui.onboarding.markets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyritia.app.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class MarketsFragmentDirections private constructor() {
    companion object {
        fun actionMarketsFragmentToOfflineFragment(): NavDirections =
            ActionOnlyNavDirections(
            R.id.action_marketsFragment_to_offlineFragment
        )
    }
}
