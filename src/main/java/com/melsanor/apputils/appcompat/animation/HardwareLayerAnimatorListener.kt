package com.melsanor.apputils.appcompat.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.view.View

import androidx.core.view.ViewCompat

/**
 * Switches the view to a hardware layer for the length of one animation and puts back the layer
 * type it had when this listener was created.
 */
class HardwareLayerAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    /**
     * Read before init changes it, so the restore in onAnimationEnd returns the pre-animation
     * type.
     */
    private val originalLayer: Int = view.layerType

    init {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // buildLayer needs an attached view, so a detached one only gets the layer type set.
        if (ViewCompat.isAttachedToWindow(view)) {
            view.buildLayer()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (ViewCompat.isAttachedToWindow(view) || Build.VERSION.SDK_INT >= 24) {
            // The original layer type is restored on a later frame, except for a
            // detached view before API 24, where it is restored right away.
            view.post {
                view.setLayerType(originalLayer, null)
            }
        } else {
            view.setLayerType(originalLayer, null)
        }
    }
}
