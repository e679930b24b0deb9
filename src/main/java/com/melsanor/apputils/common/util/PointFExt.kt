/*
 * Planar helpers for two PointF values: signed x and y offsets from this point to the other, their
 * Euclidean length, their atan2 angle in radians, and the midpoint.
 */
package com.melsanor.apputils.common.util

import android.graphics.PointF
import kotlin.math.atan2
import kotlin.math.hypot

fun PointF.distanceX(other: PointF): Float = other.x - x

fun PointF.distanceY(other: PointF): Float = other.y - y

fun PointF.distance(other: PointF): Float = hypot(distanceX(other), distanceY(other))

fun PointF.angle(other: PointF): Float = atan2(distanceY(other), distanceX(other))

fun PointF.focalX(other: PointF): Float = (x + other.x) / 2f

fun PointF.focalY(other: PointF): Float = (y + other.y) / 2f
