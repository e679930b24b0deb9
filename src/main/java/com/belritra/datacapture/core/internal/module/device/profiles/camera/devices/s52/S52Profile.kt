/*
 * Declares the "s52" profile, which adds only a name to NamedCameraProfile.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.s52

import com.belritra.datacapture.core.internal.module.device.profiles.camera.base.NamedCameraProfile

internal object S52Profile: NamedCameraProfile() {

    override val name: String = "s52"
}
