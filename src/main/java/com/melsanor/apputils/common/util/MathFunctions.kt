package com.melsanor.apputils.common.util

import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sqrt

/**
 * This class is used to make it easy to use certain mathematical calculations
 */
object MathFunctions {

    /**
     * Linear interpolation.
     */
    @JvmStatic
    fun lerp(from: Short, to: Short, progress: Float): Short {
        // The result can fall outside the Short range when progress goes beyond 0..1, and toShort
        // then wraps the value.
        return (from + (to - from) * progress).roundToInt().toShort()
    }

    /**
     * Linear interpolation.
     */
    @JvmStatic
    fun lerp(from: Int, to: Int, progress: Float): Int {
        return (from + (to - from) * progress).roundToInt()
    }

    /**
     * Linear interpolation.
     */
    @JvmStatic
    fun lerp(from: Long, to: Long, progress: Float): Long {
        // This arithmetic happens in Float, so large Long values lose precision. Above 2^24 not
        // every integer can be represented.
        return (from + (to - from) * progress).roundToLong()
    }

    /**
     * Pythagora distance.
     */
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x2 - x1
        val dy = y2 - y1
        return sqrt(dx * dx + dy * dy)
    }

    @JvmStatic
    fun calculateFraction(start: Float, end: Float, current: Float): Float {
        // This is the inverse of lerp. For example, start 10, end 20, current 15 gives 0.5. When
        // start equals end it gives NaN or Infinity.
        return (current - start) / (end - start)
    }

    /**
     * Linear interpolation.
     * @param progress percentage of progress between the range
     */
    @JvmStatic
    fun lerp(from: Double, to: Double, progress: Float): Double {
        return from + (to - from) * progress
    }

    /**
     * Linear interpolation.
     */
    @JvmStatic
    fun lerp(from: Float, to: Float, progress: Float): Float {
        return from + (to - from) * progress
    }
}
