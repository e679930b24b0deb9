package com.melsanor.apputils.common.util

import android.animation.TypeEvaluator
import androidx.core.graphics.ColorUtils

/**
 * Blends two ARGB colors channel by channel; `ArgbEvaluator(fraction, start, end)` gives the color at [fraction].
 */
object ArgbEvaluator : TypeEvaluator<Int> {
    /**
     * Lets animators use this object while Kotlin callers use invoke.
     */
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int = invoke(fraction, startValue, endValue)

    /**
     * Fraction 0 gives startColor and 1 gives endColor; alpha is blended like the other channels.
     */
    operator fun invoke(fraction: Float, startColor: Int, endColor: Int): Int =
        ColorUtils.blendARGB(startColor, endColor, fraction)
}
