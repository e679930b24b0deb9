package com.melsanor.apputils.common.ui

/**
 * An [android.view.animation.OvershootInterpolator] that can be used as a default instead of creating new instances.
 */
object OvershootInterpolator : android.view.animation.OvershootInterpolator()
