package com.melsanor.apputils.appcompat.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * An [OnApplyWindowInsetsListener] that forwards the
 * [WindowInsetsCompat] to all of its children and consumes the system window insets.
 */
object WindowInsetsProxyListener : OnApplyWindowInsetsListener {
    /**
     * Every child receives the same insets; consuming them afterwards stops the parent from
     * passing system window insets further on.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (v is ViewGroup) {
            // An empty ViewGroup gives the range 0..-1, so no child is visited.
            for (i in 0..v.childCount - 1) {
                v.getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }

        return insets.consumeSystemWindowInsets()
    }
}
