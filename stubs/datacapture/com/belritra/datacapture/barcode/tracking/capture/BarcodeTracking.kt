// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.tracking.capture

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.data.FrameData

/** The tracking mode; nothing here starts it. */
class BarcodeTracking

class BarcodeTrackingSession(
    val addedTrackedBarcodes: List<TrackedBarcode>,
    val removedTrackedBarcodes: List<Int>,
    val trackedBarcodes: Map<Int, TrackedBarcode>
)

interface BarcodeTrackingListener {
    fun onObservationStarted(barcodeTracking: BarcodeTracking) {}

    fun onObservationStopped(barcodeTracking: BarcodeTracking) {}

    fun onSessionUpdated(mode: BarcodeTracking, session: BarcodeTrackingSession, data: FrameData)
}
