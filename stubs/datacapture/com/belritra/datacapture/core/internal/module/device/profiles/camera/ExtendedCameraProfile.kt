// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.module.device.profiles.camera

import android.hardware.Camera
import com.belritra.datacapture.core.source.CameraSettings

/** zoomLimit is the lowest zoom factor a profile applies. */
data class CameraProfileConfig(
    val flashTorchModeBug: Boolean = false,
    val limitPreviewFps: Boolean = false,
    val needsRecreateSession: Boolean = false,
    val useLockFocus: Boolean = false,
    val useOldTorchMethod: Boolean = false,
    val zoomLimit: Float = 1f
)

/** Camera parameters for the devices whose model matches the name (a regular expression). */
abstract class ExtendedCameraProfile {
    abstract val name: String
    open val config = CameraProfileConfig()

    open fun isSupported(settings: CameraSettings) = settings.zoomFactor >= config.zoomLimit

    /** minValue is the lowest preview frame rate wanted, maxValue the zoom factor. */
    open fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))
        applyBase(camParams, minValue)
    }

    fun applyZoom(params: Camera.Parameters, zoom: Float) {
        if (params.isZoomSupported) params.zoom = params.zoomRatios.indexOfLast { it <= zoom * 100 }.coerceAtLeast(0)
    }

    fun applyBase(params: Camera.Parameters, minValue: Float, limitFps: Boolean = config.limitPreviewFps) {
        val focus = if (config.useLockFocus) Camera.Parameters.FOCUS_MODE_AUTO else Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        if (params.supportedFocusModes?.contains(focus) == true) params.focusMode = focus
        params.supportedPreviewFpsRange
            ?.filter { it[0] >= minValue * 1000 && (!limitFps || it[1] <= 30000) }
            ?.maxByOrNull { it[1] }
            ?.let { params.setPreviewFpsRange(it[0], it[1]) }
    }
}
