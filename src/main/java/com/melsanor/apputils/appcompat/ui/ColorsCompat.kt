@file:JvmName("ColorsCompat")

package com.melsanor.apputils.appcompat.ui

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.melsanor.apputils.common.util.threadLocal
import kotlin.math.roundToInt

/**
 * One array per thread, so calls from several threads do not overwrite each other's array.
 */
private val tempHSV by threadLocal { FloatArray(3) }

/** Returns a color (with alpha), having the passed color's (with alpha) alpha multiplied by the passed multiplier */
@ColorInt
fun @receiver:ColorInt Int.multiplyAlpha(multiplier: Float): Int {
	// Example: alpha 200 with multiplier 0.5 gives alpha 100.
	return ColorUtils.setAlphaComponent(
			this,
			(Color.alpha(this) * multiplier).roundToInt()
	)
}

/** Returns a color (with alpha), having the passed color's (with alpha) luminance multiplied by the passed multiplier */
@ColorInt
fun @receiver:ColorInt Int.multiplyLuminosity(multiplier: Float): Int {
	val hsv = tempHSV
	val alpha = Color.alpha(this)
	Color.colorToHSV(this, hsv)
	// This scales the HSV value channel; the alpha is put back after the conversion.
	hsv[2] *= multiplier
	return ColorUtils.setAlphaComponent(Color.HSVToColor(hsv), alpha)
}
