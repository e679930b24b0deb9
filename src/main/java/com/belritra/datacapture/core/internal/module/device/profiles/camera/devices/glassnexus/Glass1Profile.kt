/*
 * Camera profile "glass1" that turns off the torch-bug and fps-limit flags and writes its own
 * parameters: a fixed frame rate, a zoom floored at config.zoomLimit, and a landscape preview
 * size.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.glassnexus

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object Glass1Profile: ExtendedCameraProfile() {

    override val name: String = "glass1"

    override val config: CameraProfileConfig = super.config.copy(
        flashTorchModeBug = false,
        limitPreviewFps = false
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        // Android fps ranges are scaled by 1000, so this pins the preview at exactly 30 fps;
        // applyBase is not called here.
        camParams.setPreviewFpsRange(30000, 30000)
        // maxOf floors the zoom at config.zoomLimit; for example, a limit of 1.0 and maxValue 0.5
        // give 1.0.
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))

        // Preview size with the larger side as width
        camParams.setPreviewSize(
            maxOf(camParams.previewSize.width, camParams.previewSize.height),
            minOf(camParams.previewSize.width, camParams.previewSize.height)
        )
    }

}
