package com.melsanor.apputils.common.ui

import android.view.animation.Interpolator

/**
 * Returns the value of [getInterpolation] of this interpolator for the given [input], using invoke syntax.
 */
operator fun Interpolator.invoke(input: Float): Float = getInterpolation(input)
