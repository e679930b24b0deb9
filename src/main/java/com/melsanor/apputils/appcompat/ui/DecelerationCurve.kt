package com.melsanor.apputils.appcompat.ui

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * Shared linear-out-slow-in interpolator: starts fast and ends slow.
 */
object DecelerationCurve : LinearOutSlowInInterpolator()
