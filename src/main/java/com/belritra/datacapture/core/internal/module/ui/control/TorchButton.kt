/*
 * Torch toggle button that mirrors and drives a camera's desired torch state. Binding a camera
 * first unregisters from the old one, then syncs to the current state, then listens for changes.
 * Torch updates that arrive on any thread are handed to the inherited a(Boolean) on the main
 * thread.
 */
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView

import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.TorchListener
import com.belritra.datacapture.core.source.TorchState

internal class TorchButton(
    context: Context
) : a(context), TorchListener {

    private var a: Camera? = null

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        background = ColorDrawable(Color.TRANSPARENT)
        setPadding(0, 0, 0, 0)
        setImageResource(R.drawable.flashlight_icon)
        a(false)
    }

    /**
     * The callback reads the field when it runs, so a toggle after rebinding targets the newest
     * camera and does nothing once the button is unbound.
     */
    fun a(newCamera: Camera?) {
        a?.removeTorchListener(this)
        a = newCamera
        newCamera?.let { onTorchStateChanged(it.desiredTorchState) }
        a?.addTorchListener(this)

        a {
            a?.desiredTorchState = if (it) TorchState.ON else TorchState.OFF
        }
    }

    /**
     * AUTO leaves the button as it is.
     */
    override fun onTorchStateChanged(state: TorchState) {
        when (state) {
            TorchState.ON -> b(true)
            TorchState.OFF -> b(false)
            TorchState.AUTO -> {}
        }
    }

    private fun b(torchState: Boolean) {
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread) {
            a(torchState)
        } else {
            post {
                a(torchState)
            }
        }
    }
}
