/*
 * Camera profile "nexus 4" that inherits everything from BaseCameraProfile except turning
 * useLockFocus on.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.glassnexus

import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.base.BaseCameraProfile

internal object Nexus4Profile: BaseCameraProfile() {

    override val name: String = "nexus 4"

    override val config: CameraProfileConfig = super.config.copy(
        useLockFocus = true
    )

}
