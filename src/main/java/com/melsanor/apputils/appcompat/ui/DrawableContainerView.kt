/*
 * A View that hosts extra drawables through a DrawableContainerHelper built on itself, calling
 * each framework hook on the superclass first and then forwarding it, so the view's own drawables
 * are handled before the registered ones.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

open class DrawableContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(
        context, attrs, defStyleAttr, defStyleRes
), DrawableContainer {

    /**
     * Built with this view, so registered drawables take their state from drawableState and send
     * invalidation and scheduling to this view.
     */
    protected val drawableContainerHelper = DrawableContainerHelper(this)

    override fun verifyDrawable(who: Drawable): Boolean {
        // View.invalidateDrawable repaints only for drawables that pass this check, so without the
        // helper's answer registered drawables could not trigger a redraw.
        return super.verifyDrawable(who) || drawableContainerHelper.verifyDrawable(who)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        drawableContainerHelper.drawableStateChanged()
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        drawableContainerHelper.jumpDrawablesToCurrentState()
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawableContainerHelper.drawableHotspotChanged(x, y)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        drawableContainerHelper.setVisible(isVisible, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after the view's own content, so drawables registered with drawAutomatically true
        // appear over it; the others are left for subclass code to draw.
        drawableContainerHelper.draw(canvas)
    }

    override fun <T : Drawable> registerDrawable(drawable: T, drawAutomatically: Boolean): T {
        return drawableContainerHelper.registerDrawable(drawable, drawAutomatically);
    }

    override fun <T : Drawable> unregisterDrawable(drawable: T): T {
        return drawableContainerHelper.unregisterDrawable(drawable)
    }

    override val drawables: Set<Drawable>
        get() = drawableContainerHelper.drawables

    override val hasDrawables: Boolean
        get() = drawableContainerHelper.hasDrawables
}
