// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.ui.animation

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation as Animation

object DynamicAnimation {
    @JvmField
    val TRANSLATION_X: Animation.ViewProperty = Animation.TRANSLATION_X

    @JvmField
    val TRANSLATION_Y: Animation.ViewProperty = Animation.TRANSLATION_Y
}

/** A spring on one property of a view (androidx's SpringAnimation does the work). */
class SpringAnimation(view: View, property: Animation.ViewProperty) {
    private val spring = androidx.dynamicanimation.animation.SpringAnimation(view, property)

    fun setStartValue(value: Float) {
        spring.setStartValue(value)
    }

    fun animateToFinalPosition(position: Float) {
        spring.animateToFinalPosition(position)
    }
}
