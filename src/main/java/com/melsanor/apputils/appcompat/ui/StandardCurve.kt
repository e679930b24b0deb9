package com.melsanor.apputils.appcompat.ui

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Standard motion easing curve.
 */
object StandardCurve : FastOutSlowInInterpolator()
