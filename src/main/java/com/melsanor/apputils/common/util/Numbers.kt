@file:JvmName("Numbers")

package com.melsanor.apputils.common.util

import kotlin.math.abs

fun Double.toLongBits() = java.lang.Double.doubleToLongBits(this)
/**
 * Unlike toLongBits, keeps the exact NaN bit pattern instead of collapsing every NaN to one
 * canonical value.
 */
fun Double.toRawLongBits() = java.lang.Double.doubleToRawLongBits(this)
fun Long.bitsToDouble() = java.lang.Double.longBitsToDouble(this)

fun Float.toIntBits() = java.lang.Float.floatToIntBits(this)
/**
 * Keeps the exact NaN bit pattern; toIntBits maps all NaNs to one value.
 */
fun Float.toRawIntBits() = java.lang.Float.floatToRawIntBits(this)
fun Int.bitsToFloat() = java.lang.Float.intBitsToFloat(this)

/**
 * Compares this value with [other] and returns whether they are within [maxDelta] of each other.
 */
@JvmOverloads
fun Double.deltaEquals(other: Double, maxDelta: Double = 1e-6) = abs(other - this) <= maxDelta

/**
 * Compares this value with [other] and returns whether they are within [maxDelta] of each other.
 */
@JvmOverloads
fun Float.deltaEquals(other: Float, maxDelta: Float = 1e-6f) = abs(other - this) <= maxDelta
