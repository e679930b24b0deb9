/*
 * Sets a view group's margins to the system bar insets and returns new insets holding only those
 * types.
 */
package com.cyritia.app.ui.utilities

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import androidx.core.view.WindowInsetsCompat.Type.statusBars

fun ViewGroup.applyInsets(
    typeMask: Int = statusBars() or navigationBars()
) : WindowInsetsCompat
{
    // The default mask covers status and navigation bars.
    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, this)
        .getInsets(typeMask)
    // The view's layout params must be MarginLayoutParams, or the cast throws; reassigning the
    // property makes the view use the new margins.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
    }

    // Only the masked types are set in the result.
    return WindowInsetsCompat.Builder().setInsets(typeMask, insets).build()
}
