/*
 * Exposes the platform's default-constructed anticipate-overshoot interpolator as one shared
 * instance.
 */
package com.melsanor.apputils.common.ui

object AnticipateOvershootInterpolator
		: android.view.animation.AnticipateOvershootInterpolator() {
}
