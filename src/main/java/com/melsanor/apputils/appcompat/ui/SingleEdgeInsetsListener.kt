package com.melsanor.apputils.appcompat.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melsanor.apputils.common.ui.paddingBottomCompat
import com.melsanor.apputils.common.ui.paddingTopCompat

/**
 * An implementation of [androidx.core.view.OnApplyWindowInsetsListener] which applies either the top or
 * bottom window inset as padding on the view and consumes (*zeroes*) it for the remaining listeners.
 *
 * @param top Whether to consume the top or bottom insets.
 */
abstract class SingleEdgeInsetsListener(
        private val top: Boolean
) : OnApplyWindowInsetsListener {

    /**
     * Only padding for the chosen edge is changed; the other padding values are kept.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (top) {
            v.paddingTopCompat = insets.systemWindowInsetTop
        } else {
            v.paddingBottomCompat = insets.systemWindowInsetBottom
        }
        // The edge that was applied as padding is zeroed so later listeners don't pad for it
        // twice; the other three insets pass through unchanged.
        return insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, if (top) 0 else insets.systemWindowInsetTop,
                insets.systemWindowInsetRight, if (top) insets.systemWindowInsetBottom else 0)
    }

}
