package com.cyritia.app.ui.common

import android.graphics.Rect
import android.view.View

/**
 * Hides the action bar title while the monitoring view is visible inside the scrolled view,
 * and shows it again once the monitoring view has scrolled out of sight.
 */
class ActionBarTitleScrollChangeListener(
    private val titleView: View,
    private val monitoringView: View,
) : View.OnScrollChangeListener {

    /**
     * Exposed statically so callers can apply the same visibility rule without a listener
     * instance, such as once after layout before any scroll happens.
     */
    companion object {
        fun scrollChange(
            scrollView: View?,
            titleView: View,
            monitoringView: View,
            scrollBounds: Rect,
        ) {
            // A null view leaves the title visibility untouched.
            scrollView ?: return

            // Hit rect is the scroll view's bounds in its parent's coordinates
            scrollView.getHitRect(scrollBounds)

            when {
                // If any part of the monitoring view is visible, hide the title view
                monitoringView.getLocalVisibleRect(scrollBounds) -> {
                    titleView.visibility = View.GONE
                }
                else -> {
                    // Show
                    titleView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A fresh Rect per event; the static helper overwrites it, so reusing one would also work.
        val scrollBounds = Rect()

        scrollChange(v, titleView, monitoringView, scrollBounds)

    }

}
