/*
 * Checks under Robolectric that a capture context made from the key given here reports itself as
 * unlicensed, that a barcode capture on it stays disabled even after being enabled, and that no
 * default camera is found.
 */
package com.belritra.datacapture

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataCaptureLicenceTest {

    @Test
    fun placeholderKeyIsRefusedAndNothingIsDecoded() {
        val context = DataCaptureContext.forLicenseKey("YOUR_BELRITRA_LICENSE_KEY")
        val capture = BarcodeCapture.forDataCaptureContext(context, BarcodeCaptureSettings())
        // Enabling before the checks shows that the disabled state is enforced, not merely left at
        // its default.
        capture.isEnabled = true
        assertFalse(context.isLicensed)
        assertFalse(capture.isEnabled)
        assertNull(Camera.getDefaultCamera())
    }
}
