// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.ui

import android.content.Context
import android.view.View
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.MarginsWithUnit
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay

/** The camera preview; with no camera it shows nothing. It keeps the overlays added to it. */
class DataCaptureView private constructor(context: Context) : View(context) {
    private val overlayList = mutableListOf<DataCaptureOverlay>()
    private var scanAreaMargins: MarginsWithUnit? = null
    val overlays: List<DataCaptureOverlay> get() = overlayList

    fun setScanAreaMargins(margins: MarginsWithUnit) {
        scanAreaMargins = margins
    }

    fun addOverlay(overlay: DataCaptureOverlay) {
        overlayList += overlay
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?) = DataCaptureView(context)
    }
}
