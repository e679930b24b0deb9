/*
 * Camera profile "m100" that sets four config flags and applies the zoom before applyBase.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.models

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object M100Profile: ExtendedCameraProfile() {

    override val name: String = "m100"

    /**
     * zoomLimit 0.0 makes the zoom below never negative; for example, maxValue -0.5 gives 0.0,
     * while 2.0 stays 2.0.
     */
    override val config: CameraProfileConfig = super.config.copy(
        needsRecreateSession = false,
        flashTorchModeBug = true,
        limitPreviewFps = true,
        zoomLimit = 0.0f
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))
        applyBase(camParams, minValue, false)
    }

}
