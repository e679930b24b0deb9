/*
 * Camera profile "xp8800" that inherits everything from BaseCameraProfile except turning
 * useOldTorchMethod on.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.models

import com.belritra.datacapture.core.internal.module.device.profiles.camera.CameraProfileConfig
import com.belritra.datacapture.core.internal.module.device.profiles.camera.base.BaseCameraProfile

internal object Xp8800Profile: BaseCameraProfile() {

    override val name: String = "xp8800"

    override val config: CameraProfileConfig = super.config.copy(
        useOldTorchMethod = true
    )

}
