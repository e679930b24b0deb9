/*
 * Starts the fragment's postponed enter transition, then clears the sharedElementTransition flag
 * that the note menu action sets.
 */
package com.cyritia.app.ui.favorites

import android.view.View

internal class StartPostponedEnterTransitionRunnable(
    private val view: View,
    private val fragment: FavoritesFragment
) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
        fragment.sharedElementTransition = false
    }
}
