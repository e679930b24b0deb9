// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.data.SymbologySettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.CameraSettings

class BarcodeCaptureSettings {
    private val enabled = mutableSetOf<Symbology>()
    private val symbologySettings = mutableMapOf<Symbology, SymbologySettings>()

    fun enableSymbology(symbology: Symbology, enable: Boolean) {
        if (enable) enabled += symbology else enabled -= symbology
    }

    fun getSymbologySettings(symbology: Symbology) = symbologySettings.getOrPut(symbology) { SymbologySettings() }
}

class BarcodeCaptureSession(val newlyRecognizedBarcodes: List<Barcode>)

interface BarcodeCaptureListener {
    fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameData) {}
}

/** Decodes frames of its context's frame source, only while enabled; a refused licence keeps it off. */
class BarcodeCapture private constructor(private val context: DataCaptureContext, private val settings: BarcodeCaptureSettings) {
    private val listenerList = mutableListOf<BarcodeCaptureListener>()
    val listeners: List<BarcodeCaptureListener> get() = listenerList

    var isEnabled = false
        set(value) {
            field = value && context.isLicensed
        }

    fun addListener(listener: BarcodeCaptureListener) {
        if (listener !in listenerList) listenerList += listener
    }

    companion object {
        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext, settings: BarcodeCaptureSettings) = BarcodeCapture(context, settings)

        @JvmStatic
        fun createRecommendedCameraSettings() = CameraSettings()
    }
}
