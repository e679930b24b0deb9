/*
 * Sets the swipe refresh layout's progress colors to the single color resolved from the theme's
 * colorAccent attribute.
 */
@file:JvmName("SwipeRefreshLayouts")

package com.melsanor.apputils.appcompat.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melsanor.apputils.appcompat.R

fun SwipeRefreshLayout.updateAppearance() {
    setColorSchemeColors(context.getThemeColor(R.attr.colorAccent))
}
