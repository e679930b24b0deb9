// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.source.FrameSource

class DataCaptureContext private constructor() {
    /** The licence check stays in force: this build holds no licence, so every key is refused. */
    val isLicensed = false
    private var frameSource: FrameSource? = null

    fun setFrameSource(frameSource: FrameSource?) {
        this.frameSource = frameSource
    }

    companion object {
        @JvmStatic
        fun forLicenseKey(licenseKey: String) = DataCaptureContext()
    }
}
