// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.tracking.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** A barcode followed across frames, under one identifier, at its last known location. */
class TrackedBarcode(val identifier: Int, location: Quadrilateral) {
    private val impl = Impl(location)

    fun _impl() = impl

    class Impl(val predictedLocationIgnoringLicense: Quadrilateral)
}
