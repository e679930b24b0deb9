/*
 * An abstract Drawable that hosts child drawables and forwards registration, state, hotspot,
 * visibility and drawing to a DrawableContainerHelper built around itself. The overridden platform
 * callbacks first run the base Drawable behaviour where needed, then pass the same event to the
 * helper so the registered children stay in step with this drawable.
 */
package com.melsanor.apputils.appcompat.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable

abstract class DrawableContainerDrawable : Drawable(), DrawableContainer {

    private val drawableContainerHelper = DrawableContainerHelper(this)

    override fun <T : Drawable> registerDrawable(drawable: T) =
            super<DrawableContainer>.registerDrawable(drawable)

    override fun unregisterAllDrawables() =
            super<DrawableContainer>.unregisterAllDrawables()

    override fun <T : Drawable> registerDrawable(drawable: T, drawAutomatically: Boolean): T =
            drawableContainerHelper.registerDrawable(drawable, drawAutomatically)

    override fun <T : Drawable> unregisterDrawable(drawable: T) =
            drawableContainerHelper.unregisterDrawable(drawable)

    override val hasDrawables
        get() = drawableContainerHelper.hasDrawables

    override val drawables
        get() = drawableContainerHelper.drawables

    /**
     * Reports stateful when either this drawable or the helper does, so state changes still reach
     * the children.
     */
    override fun isStateful() = super.isStateful() || drawableContainerHelper.isStateful()

    override fun setHotspot(x: Float, y: Float) {
        super.setHotspot(x, y)
        drawableContainerHelper.drawableHotspotChanged(x, y)
    }

    override fun jumpToCurrentState() {
        super.jumpToCurrentState()
        drawableContainerHelper.jumpDrawablesToCurrentState()
    }

    /**
     * Whatever the helper reports about its state handling is returned as whether this drawable
     * changed.
     */
    override fun onStateChange(state: IntArray) =
            drawableContainerHelper.drawableStateChanged()

    // Both the drawable itself and the registered drawables must be updated
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        // The helper call sits on the left of ||, so it runs even when the parent's visibility
        // changed; a change in either is reported.
        return drawableContainerHelper.setVisible(visible, restart) || changed
    }

    /**
     * Drawing is left entirely to the helper.
     */
    override fun draw(canvas: Canvas) = drawableContainerHelper.draw(canvas)
}
