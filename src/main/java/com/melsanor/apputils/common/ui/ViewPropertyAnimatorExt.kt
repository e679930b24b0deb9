package com.melsanor.apputils.common.ui

import android.view.ViewPropertyAnimator

/**
 * Scales the view using scale-x and scale-y.
 *
 * @param scale The property value to set.
 * @return This object, allowing calls to methods in this class to be chained.
 */
inline fun ViewPropertyAnimator.scale(scale: Float): ViewPropertyAnimator = scaleX(scale)
		.scaleY(scale)

/**
 * Scales the view using scale-x and scale-y.
 *
 * @param scale The value to be added to the current scale-x and scale-y properties.
 * @return This object, allowing calls to methods in this class to be chained.
 */
inline fun ViewPropertyAnimator.scaleBy(scale: Float): ViewPropertyAnimator = scaleXBy(scale)
		.scaleYBy(scale)
