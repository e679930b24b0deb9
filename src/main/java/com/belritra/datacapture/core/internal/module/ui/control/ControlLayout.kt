/*
 * Lays out capture controls in a horizontal row, but shows a square view only for torch switch
 * controls. Every added control is kept in a list along with the current frame source. When the
 * source changes, the torch views are rebound to it, and a source that is not a Camera unbinds
 * them.
 */
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.ui.control.Control
import com.belritra.datacapture.core.ui.control.TorchSwitchControl

class ControlLayout(context: Context) : LinearLayout(context) {

    private var c: FrameSource? = null
    private val b: ArrayList<Control> = ArrayList()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Other control types are only recorded, not displayed. The same layout params object is
     * shared by every torch view added.
     */
    fun a(control: Control) {
        b.add(control)
        if (control is TorchSwitchControl) {
            val controlButton = control.view
            controlButton.layoutParams = e
            controlButton.a(c as? Camera)
            addView(controlButton)
        }
    }

    /**
     * The view is unbound from its camera only when the control was tracked, but it is removed
     * from the layout either way.
     */
    fun b(control: Control) {
        val removed = b.remove(control)
        if (control is TorchSwitchControl) {
            if (removed) control.view.a(null)
            removeView(control.view)
        }
    }

    fun a(frameSource: FrameSource?) {
        this.c = frameSource
        b.filterIsInstance<TorchSwitchControl>()
            .forEach { it.view.a(frameSource as? Camera) }
    }

    companion object {
        /**
         * Places a view at the top left of a RelativeLayout parent with 15 dp margins.
         */
        val d = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            topMargin = 15.pxFromDp()
            leftMargin = 15.pxFromDp()
        }

        private val e = LinearLayout.LayoutParams(
            40.pxFromDp(), 40.pxFromDp()
        ).apply {
            gravity = Gravity.CENTER
            rightMargin = 15.pxFromDp()
        }
    }
}
