/*
 * An abstract ViewGroup that hosts extra drawables the same way, passing each framework hook to
 * the superclass first and then to a helper built on itself; subclasses still supply onLayout.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup

abstract class DrawableContainerViewGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(
  context, attrs, defStyleAttr, defStyleRes
), DrawableContainer {

  /**
   * Drawables registered here take their state from this group's drawableState and use the group
   * as their callback.
   */
  protected val drawableContainerHelper = DrawableContainerHelper(this)

  override fun verifyDrawable(who: Drawable): Boolean {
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
    // The helper skips calls that repeat its last visibility and passes restart as false, so
    // running animations are not restarted.
    drawableContainerHelper.setVisible(isVisible, false)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // A ViewGroup calls onDraw only when willNotDraw is false, which is its default off state, so
    // a subclass must call setWillNotDraw(false) before automatically drawn drawables appear.
    drawableContainerHelper.draw(canvas)
  }

  override fun <T : Drawable> registerDrawable(drawable: T, drawAutomatically: Boolean): T {
    return drawableContainerHelper.registerDrawable(drawable, drawAutomatically)
  }

  override fun <T : Drawable> unregisterDrawable(drawable: T): T {
    return drawableContainerHelper.unregisterDrawable(drawable)
  }

  override val drawables: Set<Drawable>
    get() = drawableContainerHelper.drawables

  override val hasDrawables: Boolean
    get() = drawableContainerHelper.hasDrawables
}
