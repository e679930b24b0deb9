/*
 * Camera profile for the "glass 2 (oem)" name, whose name string is written with escaped
 * parentheses. It turns off the torch-bug and fps-limit flags, runs applyBase, applies a fixed
 * zoom and then forces a landscape preview size.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.glassnexus

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object Glass2OemProfile: ExtendedCameraProfile() {

    override val name: String = "glass 2 \\(oem\\)"

    /**
     * Copy of the parent's config with only these two flags changed.
     */
    override val config: CameraProfileConfig = super.config.copy(
        flashTorchModeBug = false,
        limitPreviewFps = false
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        applyBase(camParams, minValue, false)
        // Fixed value that ignores both maxValue and config.zoomLimit.
        applyZoom(camParams, -1.5f)

        // Preview size with the larger side as width
        camParams.setPreviewSize(
            maxOf(camParams.previewSize.width, camParams.previewSize.height),
            minOf(camParams.previewSize.width, camParams.previewSize.height)
        )
    }

}
