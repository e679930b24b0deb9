// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.widget.ImageView

/** A toggle image button: a click flips it and reports the new state; off shows dimmed. */
abstract class a(context: Context) : ImageView(context) {
    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener {
            a(!checked)
            listener?.invoke(checked)
        }
    }

    fun a(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun a(checked: Boolean) {
        this.checked = checked
        isSelected = checked
        imageAlpha = if (checked) 255 else 128
    }
}
