package com.cyritia.app.ui.common

import android.annotation.SuppressLint
import android.view.View

/**
 * If the view can scroll vertically, set the elevation.
 *
 */
class ElevationScrollChangeListener(
    private val actionBarElevation: Float,
    val viewToElevate: View,
    private val direction: Int,
) : View.OnScrollChangeListener {

    /**
     * Static form lets callers set the initial elevation before any scroll event occurs.
     */
    companion object {
        /**
         * Set elevation on some view while its host scroll view can still scroll
         * in the given direction, otherwise remove the elevation.
         */
        @SuppressLint("NewApi")
        fun scrollChange(
            scrollView: View?,
            viewToElevate: View,
            actionBarElevation: Float,
            direction: Int,
        ) {
            scrollView ?: return

            // A negative direction checks scrolling up, a positive one scrolling down.
            if (scrollView.canScrollVertically(direction)) {
                viewToElevate.elevation = actionBarElevation
            } else {
                viewToElevate.elevation = 0F
            }
        }
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollChange(v, viewToElevate, actionBarElevation, direction)
    }

}
