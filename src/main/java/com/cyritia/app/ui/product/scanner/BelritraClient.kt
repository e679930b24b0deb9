/*
 * Runs barcode scanning for one layout. The constructor builds the capture context, a capture mode
 * for six symbologies and the default camera, adds a preview view and starts the camera. Each
 * recognized code stops scanning and goes once to the listener, typed by symbology, and onResume
 * restarts it. zoom mutates and reapplies the one shared cameraSettings object, while the torch is
 * set on the camera directly and every stop turns it off.
 */
package com.cyritia.app.ui.product.scanner

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.melsanor.apputils.common.ui.dp2px
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MarginsWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder
import com.cyritia.app.data.BarcodeStringAndType

/**
 * Wraps a Belritra capture session bound to one camera and one layout. The constructor starts
 * scanning at once, so callers get results as soon as a listener is set.
 */
class BelritraClient(context: Context, constraintLayout: ConstraintLayout) : BarcodeCaptureListener {
    private lateinit var dataCaptureContext: DataCaptureContext
    private lateinit var barcodeCapture: BarcodeCapture
    private lateinit var cameraSettings: CameraSettings
    /**
     * While null, every camera call below is skipped, so zoom, torch and start or stop only reach
     * the capture mode.
     */
    private var camera: Camera? = null

    /**
     * Receives each decoded code; if unset when a code is found, scanning still stops and the
     * result is dropped.
     */
    var listener: BelritraCallback? = null

    init {
        dataCaptureContext = DataCaptureContext.forLicenseKey("YOUR_BELRITRA_LICENSE_KEY")
        // Creates barcodeCapture, which the overlay in initPreviewView and startPreview both use,
        // so it must run before them.
        insertBarcodeCaptureSettings()
        cameraSettings = BarcodeCapture.createRecommendedCameraSettings()
        // Attaching the camera as the context's frame source before startPreview lets the switch
        // to ON feed frames into the capture mode.
        camera = Camera.getDefaultCamera().also(dataCaptureContext::setFrameSource)
        initPreviewView(constraintLayout, context)
        startPreview()
    }

    private fun insertBarcodeCaptureSettings() {
        val settings: BarcodeCaptureSettings = BarcodeCaptureSettings().apply {
            enableSymbology(Symbology.INTERLEAVED_TWO_OF_FIVE, true);
            enableSymbology(Symbology.CODE39, true)
            enableSymbology(Symbology.CODE128, true)
            enableSymbology(Symbology.EAN13_UPCA, true)
            enableSymbology(Symbology.DATA_MATRIX, true)
            enableSymbology(Symbology.QR, true)
            getSymbologySettings(Symbology.DATA_MATRIX)
                .setColorInvertedEnabled(true)
        }

        /**
         * Create new barcode capture mode with settings from above
         */
        barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, settings).apply {
            addListener(this@BelritraClient)
        }
    }

    private fun initPreviewView(constraintLayout: ConstraintLayout, context: Context) {
        val dataCaptureView = DataCaptureView.newInstance(context, dataCaptureContext)
        // Posted so the layout has been measured first; before that, measuredWidth and
        // measuredHeight would be zero and the scan area would be wrong.
        constraintLayout.post {
            val margin = 40f
            val marginPx = context.resources.dp2px(margin)
            val animBasePadding: FloatWithUnit = FloatWithUnit(marginPx, MeasureUnit.PIXEL)
            // Margin that leaves a square scan area: with height 1600, width 1000 and marginPx 100
            // it is 800 - 500 + 100 = 400, so the viewfinder below is 800 by 800. Integer division
            // on the measured sizes drops odd halves.
            val boxMargin = (constraintLayout.measuredHeight / 2) - (constraintLayout.measuredWidth / 2) + animBasePadding.value
            // The first and third margins get marginPx and the second and fourth get boxMargin,
            // the same split the viewfinder size uses below.
            dataCaptureView.setScanAreaMargins(
                MarginsWithUnit(
                    animBasePadding,
                    FloatWithUnit(boxMargin, MeasureUnit.PIXEL),
                    animBasePadding,
                    FloatWithUnit(boxMargin, MeasureUnit.PIXEL)
                )
            )
            val overlay = BarcodeCaptureOverlay.newInstance(barcodeCapture, dataCaptureView)
            overlay.viewfinder = RectangularViewfinder().apply {
                setSize(
                    SizeWithUnit(
                        FloatWithUnit(
                            value = constraintLayout.measuredWidth - (marginPx * 2),
                            unit = MeasureUnit.PIXEL,
                        ),
                        FloatWithUnit(
                            value = constraintLayout.measuredHeight - (boxMargin * 2),
                            unit = MeasureUnit.PIXEL,
                        )
                    )
                )
            }
            overlay.brush = Brush.transparent()
            dataCaptureView.addOverlay(overlay)
            // Index 0 makes the preview the first child, so it is drawn behind views already in
            // the layout.
            constraintLayout.addView(dataCaptureView, 0)
        }
    }

    /**
     * Changes the zoom on the shared cameraSettings and reapplies it; with no camera the value is
     * kept but not applied.
     */
    fun zoom(zoom: Float) {
        cameraSettings.apply {
            zoomFactor = zoom
        }.also {
            camera?.applySettings(it)
        }
    }

    override fun onBarcodeScanned(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        data: FrameData
    ) {
        super.onBarcodeScanned(barcodeCapture, session, data)
        // Only the first code with non-blank data is used, so the non-null assertions below cannot
        // fail.
        val scannedBarcode = session.newlyRecognizedBarcodes
            .firstOrNull { !it.data.isNullOrBlank() }
        /**
         * Ber först stoppa scanning
         */
        scannedBarcode?.also {
            // Stopping before notifying keeps later frames from producing a second result;
            // onResume must be called to scan again.
            stopPreview()
            listener?.run {
                onBarcodeFound(
                    when (it.symbology) {
                        Symbology.QR -> BarcodeStringAndType.QR(it.data!!)
                        Symbology.CODE39 -> BarcodeStringAndType.Code39(it.data!!)
                        Symbology.CODE128 -> BarcodeStringAndType.CODE128(it.data!!)
                        Symbology.EAN13_UPCA -> BarcodeStringAndType.EAN13_UPCA(it.data!!)
                        Symbology.DATA_MATRIX -> BarcodeStringAndType.DataMatrix(it.data!!)
                        Symbology.INTERLEAVED_TWO_OF_FIVE -> BarcodeStringAndType.ITF(it.data!!)
                        else -> throw IllegalArgumentException("No BarcodeStringAndType found for ${it.symbology}")
                    }
                )
            }
        }
    }

    fun setFlashMode(on: Boolean) {
        camera?.setDesiredTorchState(
            when (on) {
                false -> TorchState.OFF
                true -> TorchState.ON
            }
        )
    }

    fun onResume(value: Boolean) {
        if (value) camera?.setDesiredTorchState(TorchState.ON)
        startPreview()
    }

    fun onPause() {
        stopPreview()
    }

    private fun startPreview() {
        barcodeCapture.isEnabled = true
        camera?.switchToDesiredState(FrameSourceState.ON)
    }

    /**
     * Turns the torch off first, then recognition, then the camera; startPreview does not restore
     * the torch, which is why onResume takes a flag.
     */
    private fun stopPreview() {
        camera?.setDesiredTorchState(TorchState.OFF)
        barcodeCapture.isEnabled = false
        camera?.switchToDesiredState(FrameSourceState.OFF)
    }

    interface BelritraCallback {
        fun onBarcodeFound(result: BarcodeStringAndType)
    }
}
