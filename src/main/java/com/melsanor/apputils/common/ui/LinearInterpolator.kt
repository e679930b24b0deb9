package com.melsanor.apputils.common.ui

/**
 * An [android.view.animation.LinearInterpolator] that can be used as a default instead of creating new instances.
 */
object LinearInterpolator : android.view.animation.LinearInterpolator()
