/*
 * Keeps a color filter on this drawable in step with a tint list, a tint mode and the current
 * state. setTint, setTintList, setTintMode and state changes all go through updateTint, which
 * picks the color for the state and reapplies the filter only when the color or mode changed.
 */
package com.melsanor.apputils.common.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff.Mode
import android.graphics.drawable.Drawable

/**
 * A helper class that makes implementing tinting easy.
 */
abstract class TintableDrawable : Drawable() {

    private var tintList: ColorStateList? = null
    private var tintMode: Mode? = Mode.SRC_IN

    /**
     * Caches the last applied filter, so state changes that keep the same color do not reset it.
     */
    private var colorFilterSet = false
    private var currentColor = 0
    private var currentMode: Mode? = null

    override fun isStateful(): Boolean {
        return tintList?.isStateful ?: false || super.isStateful()
    }

    override fun onStateChange(state: IntArray): Boolean {
        val result = super.onStateChange(state)
        // Reports a change if either the base class or the tint did, so the drawable is redrawn.
        return updateTint(state) || result
    }

    override fun setTint(tint: Int) {
        setTintList(ColorStateList.valueOf(tint))
    }

    override fun setTintList(tint: ColorStateList?) {
        tintList = tint
        updateTint(state)
    }

    override fun setTintMode(mode: Mode) {
        tintMode = mode
        updateTint(state)
    }

    private fun updateTint(state: IntArray): Boolean {
        val tintList = tintList
        val tintMode = tintMode

        if (tintList == null || tintMode == null) {
            colorFilterSet = false
            clearColorFilter()
        } else {
            // Uses the default color when no entry matches the state.
            val newColor = tintList.getColorForState(state, tintList.defaultColor)

            if (!colorFilterSet || newColor != currentColor || tintMode != currentMode) {
                setColorFilter(newColor, tintMode)

                currentColor = newColor
                currentMode = tintMode
                colorFilterSet = true

                return true
            }
        }
        return false
    }
}
