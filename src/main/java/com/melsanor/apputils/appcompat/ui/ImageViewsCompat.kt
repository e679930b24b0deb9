@file:JvmName("ImageViewsCompat")

package com.melsanor.apputils.appcompat.ui

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.AttrRes

/**
 * Apply the color found at the given theme [tintAttr] resource to this [ImageView] as a color filter, using the given
 * [tintMode].
 *
 * @param tintAttr A theme attribute resource, for instance [com.google.android.material.R.attr.colorPrimary].
 * @param tintMode A tint mode. Defaults to [PorterDuff.Mode.SRC_IN].
 */
@JvmOverloads
fun ImageView.tintAttr(@AttrRes tintAttr: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) =
    setColorFilter(context.getThemeColor(tintAttr), tintMode)
