/*
 * Camera profile for the "nexus 5|nexus 6p" name, with the fps limit turned off. applyParameters
 * first sets the zoom, then picks a preview fps range: 7000–30000 if supported, otherwise the
 * lowest-minimum range ending at 30000, and applyBase only if neither exists.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.glassnexus

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile

internal object Nexus5Nexus6pProfile: ExtendedCameraProfile() {

    override val name: String = "nexus 5|nexus 6p"

    override val config: CameraProfileConfig = super.config.copy(
        limitPreviewFps = false
    )

    override fun applyParameters(camParams: Camera.Parameters, minValue: Float, maxValue: Float) {
        applyZoom(camParams, maxOf(config.zoomLimit, maxValue))

        // The exact 7000–30000 range is preferred, and return skips the search below.
        if (camParams.supportedPreviewFpsRange.find { it[0] == 7000 && it[1] == 30000 } != null) {
            camParams.setPreviewFpsRange(7000, 30000)
            return
        }

        // Otherwise take the range ending at 30000 with the lowest minimum
        val (_, range) = camParams.supportedPreviewFpsRange.fold(30000 to null) { acc: Pair<Int, IntArray?>, r ->
            if (r[0] < acc.first && r[1] == 30000) r[0] to r else acc.first to acc.second
        }

        // Example: ranges [15000,30000], [10000,30000] and [30000,30000] give [10000,30000];
        // because the seed is 30000, a [30000,30000] range alone is never picked.
        range?.let {
            camParams.setPreviewFpsRange(it[0], it[1])
            return
        }

        // Reached only when no range ends at 30000 with a minimum below it.
        applyBase(camParams, minValue, false)
    }

}
