/*
 * Tints an ImageView through a color filter, using SRC_IN blending by default.
 */
@file:JvmName("ImageViews")

package com.melsanor.apputils.common.ui

import android.graphics.PorterDuff
import android.widget.ImageView

fun ImageView.tint(tint: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    setColorFilter(tint, mode)
}
