/*
 * Camera profile "glass 2" that turns off the torch-bug and fps-limit flags. applyParameters runs
 * applyBase first, then sets a zoom floored at config.zoomLimit, then swaps the preview sides so
 * that width is the larger one.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.glassnexus

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object Glass2Profile: ExtendedCameraProfile() {

    override val name: String = "glass 2"

    override val config: CameraProfileConfig = super.config.copy(
        flashTorchModeBug = false,
        limitPreviewFps = false
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        // Runs before the zoom and size steps, so the values written after it are the ones left in
        // camParams.
        applyBase(camParams, minValue, false)
        // For example, zoomLimit 1.0 and maxValue 2.0 give 2.0.
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))

        // Preview size with the larger side as width
        camParams.setPreviewSize(
            maxOf(camParams.previewSize.width, camParams.previewSize.height),
            minOf(camParams.previewSize.width, camParams.previewSize.height)
        )
    }

}
