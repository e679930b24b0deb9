/*
 * Declares the "sh-m08" camera profile, which keeps its inherited settings and accepts any camera
 * settings.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.shm08

import com.belritra.datacapture.core.internal.module.device.profiles.camera.ExtendedCameraProfile
import com.belritra.datacapture.core.source.CameraSettings

internal object ShM08Profile: ExtendedCameraProfile() {

    override val name: String = "sh-m08"

    /**
     * Always true, whatever settings are passed.
     */
    override fun isSupported(settings: CameraSettings): Boolean {
        return true
    }

}
