// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.ui.overlay

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder

/** Draws a capture's results over a DataCaptureView; the caller adds it to the view. */
class BarcodeCaptureOverlay private constructor(val barcodeCapture: BarcodeCapture) : DataCaptureOverlay {
    var viewfinder: RectangularViewfinder? = null
    var brush = Brush(0x802196F3.toInt(), 0xFF2196F3.toInt(), 1f)

    companion object {
        @JvmStatic
        fun newInstance(barcodeCapture: BarcodeCapture, view: DataCaptureView?) = BarcodeCaptureOverlay(barcodeCapture)
    }
}
