/*
 * Runs a stored callback once a tracking session has gone at least a set delay (1500 ms by
 * default) with no barcodes added or removed while some barcodes are still tracked. Each session
 * update either restarts the wait or checks whether it has elapsed.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.a

import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingListener
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingSession
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

internal class a : BarcodeTrackingListener {

    private var a: Runnable? = null
    private var b: Long = 1500
    /**
     * Wall-clock time of the last change in milliseconds, or -1 when no wait is running. A value
     * of -1 counts as a change, so the next update starts a fresh wait.
     */
    private var c: Long = -1

    @ProxyFunction
    override fun onObservationStarted(barcodeTracking: BarcodeTracking) {
        super.onObservationStarted(barcodeTracking)
    }

    @ProxyFunction
    override fun onObservationStopped(barcodeTracking: BarcodeTracking) {
        super.onObservationStopped(barcodeTracking)
    }

    fun a(): Runnable? = a

    fun a(a: Runnable?) {
        this.a = a
    }

    fun a(b: Long) {
        this.b = b
    }

    fun b(): Long = b

    // Runs the callback once the tracked barcodes have stayed unchanged for at least the delay.
    override fun onSessionUpdated(
        mode: BarcodeTracking,
        session: BarcodeTrackingSession,
        data: FrameData
    ) {
        val nowMillis = System.currentTimeMillis()
        val hasAdditions = session.addedTrackedBarcodes.isNotEmpty()
        val hasRemovals = session.removedTrackedBarcodes.isNotEmpty()
        val hadChanges = hasAdditions || hasRemovals || c == -1L
        if (hadChanges) {
            c = nowMillis
        } else if (
            session.trackedBarcodes.isNotEmpty() &&
            nowMillis - c >= b
        ) {
            // With b at 1500 and the last change at 1000, an update at 2500 runs the callback.
            // Resetting c to -1 makes the next update restart the wait, so the callback fires
            // again only after another full quiet period.
            a?.run()
            c = -1
        }
    }
}
