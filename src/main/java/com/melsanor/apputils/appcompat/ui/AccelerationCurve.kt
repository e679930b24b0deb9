/*
 * Single shared fast-out-linear-in interpolator instance for accelerating animations.
 */
package com.melsanor.apputils.appcompat.ui

import androidx.interpolator.view.animation.FastOutLinearInInterpolator

object AccelerationCurve : FastOutLinearInInterpolator()
