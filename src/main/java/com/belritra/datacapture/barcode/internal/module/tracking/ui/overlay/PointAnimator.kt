/*
 * Moves a view to a point by animating translationX and translationY with two independent springs,
 * both starting at the given point.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.ui.animation.DynamicAnimation
import com.belritra.datacapture.core.ui.animation.SpringAnimation

class PointAnimator(view: View, start: Point) {

    /**
     * The explicit start values make both springs begin at start rather than at the view's current
     * translation.
     */
    private val xAnimation = SpringAnimation(view, DynamicAnimation.TRANSLATION_X).apply {
        setStartValue(start.x)
    }

    private val yAnimation = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y).apply {
        setStartValue(start.y)
    }

    /**
     * Both axes are retargeted each call.
     */
    fun animateTo(point: Point) {
        xAnimation.animateToFinalPosition(point.x)
        yAnimation.animateToFinalPosition(point.y)
    }
}
