/*
 * Declares the "core-x4" camera profile, which keeps all inherited settings and accepts any camera
 * settings.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.corex4

import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile
import com.belritra.datacapture.core.source.CameraSettings

internal object CoreX4Profile: ExtendedCameraProfile() {

    override val name: String = "core-x4"

    /**
     * Returns true without reading settings, so this profile never rules a camera out.
     */
    override fun isSupported(settings: CameraSettings): Boolean {
        return true
    }

}
