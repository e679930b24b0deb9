/*
 * Camera profile "carbon mobile 5" with the torch bug flagged, the fps limit off and zoomLimit
 * -1.0. applyParameters writes three raw parameter keys, then the zoom, then applyBase.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.models

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object CarbonMobile5Profile: ExtendedCameraProfile() {

    override val name: String = "carbon mobile 5"

    /**
     * zoomLimit -1.0 floors the zoom passed below; for example, maxValue -2.0 becomes -1.0.
     */
    override val config: CameraProfileConfig = super.config.copy(
        flashTorchModeBug = true,
        limitPreviewFps = false,
        zoomLimit = -1.0f
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        // These keys are written with Camera.Parameters.set, which is not checked against what the
        // driver supports.
        camParams.set("sharpness", 0)
        camParams.set("mce", "disable")
        camParams.set("contrast", 0)
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))
        applyBase(camParams, minValue, false)
    }

}
