// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.ui.style

import android.graphics.Color

class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float) {
    companion object {
        @JvmStatic
        fun transparent() = Brush(Color.TRANSPARENT, Color.TRANSPARENT, 0f)
    }
}
