package com.melsanor.apputils.appcompat.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.graphics.drawable.DrawableCompat

import com.melsanor.apputils.common.ui.drawIfVisible

import java.util.Collections

/**
 * Keeps track of drawables registered to a parent and forwards state, visibility and hotspot
 * changes to them.
 */
class DrawableContainerHelper(
  private val stateProvider: () -> IntArray,
  private val callback: Drawable.Callback
) : DrawableContainer {

  /**
   * Insertion order is kept, so drawing and state forwarding follow registration order; the value
   * says whether draw() paints the drawable.
   */
  private val _drawables = LinkedHashMap<Drawable, Boolean>()

  /**
   * Live read-only view of the keys: it reflects later registrations and removals, and callers
   * cannot mutate it.
   */
  override val drawables: Set<Drawable> = Collections.unmodifiableSet(_drawables.keys)

  override val hasDrawables: Boolean
    get() = !_drawables.isEmpty()

  /**
   * Starts true so drawables registered before any visibility change are shown.
   */
  private var visible = true

  constructor(parent: View) : this({ parent.drawableState }, parent)

  /**
   * A Drawable parent has no own invalidation of children, so child callbacks are routed to the
   * parent's own invalidate and schedule calls.
   */
  constructor(parent: Drawable) : this({ parent.state }, object : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
      parent.invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
      parent.scheduleSelf(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
      parent.unscheduleSelf(what)
    }
  })

  /**
   * Returns whether or not any of the registered drawables are stateful.
   */
  fun isStateful(): Boolean = _drawables.keys.any { it.isStateful }

  fun verifyDrawable(who: Drawable): Boolean {
    return who in _drawables
  }

  /**
   * Returns true if at least one stateful drawable reported a state change; non-stateful drawables
   * are skipped.
   */
  fun drawableStateChanged(): Boolean {
    var changed = false
    for (d in _drawables.keys) {
      if (d.isStateful && d.setState(stateProvider())) {
        changed = true
        d.invalidateSelf()
      }
    }
    return changed
  }

  /**
   * Returns false and touches no drawable when visibility is unchanged, so repeated calls do not
   * restart animations.
   */
  fun setVisible(visible: Boolean, restart: Boolean): Boolean {
    if (visible == this.visible) {
      return false
    }

    this.visible = visible
    _drawables.keys.forEach { d -> d.setVisible(visible, restart) }

    return true
  }

  fun jumpDrawablesToCurrentState() {
    _drawables.keys.forEach { d -> d.jumpToCurrentState() }
  }

  fun drawableHotspotChanged(x: Float, y: Float) {
    _drawables.keys.forEach { d -> DrawableCompat.setHotspot(d, x, y) }
  }

  /**
   * Draw the drawables registered for automatic drawing to the canvas
   *
   * @param canvas the Canvas that will be draw to.
   */
  fun draw(canvas: Canvas) {
    for ((d, autoDraw) in _drawables) {
      if (autoDraw) {
        d.drawIfVisible(canvas)
      }
    }
  }

  /**
   * Order matters: the callback is set first so the invalidateSelf below reaches the parent, and
   * current visibility and state are applied before the drawable is tracked. Registering an
   * already known drawable only updates its auto-draw flag.
   */
  override fun <T : Drawable> registerDrawable(drawable: T, drawAutomatically: Boolean): T {
    drawable.callback = callback
    drawable.setVisible(visible, false)
    if (drawable.setState(stateProvider())) {
      drawable.invalidateSelf()
    }
    _drawables[drawable] = drawAutomatically
    return drawable
  }

  /**
   * Unknown drawables are accepted and returned unchanged. The callback is cleared only
   * if it is still ours, so a drawable since attached elsewhere is left alone.
   */
  override fun <T : Drawable> unregisterDrawable(drawable: T): T {
    _drawables.remove(drawable)
    if (drawable?.callback === callback) {
      drawable?.setVisible(false, false)
      drawable?.callback = null
    }
    return drawable
  }
}
