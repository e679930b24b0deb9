/*
 * Camera profile whose name "5033[a-z](_eea)?" is written in regular-expression syntax.
 */
package com.belritra.datacapture.core.internal.module.device.profiles.camera.devices.pattern

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.device.profiles.camera.base.BaseCameraProfile

internal object Model5033Profile: BaseCameraProfile() {

    override val name: String = "5033[a-z](_eea)?"

    override fun applyParameters(
        camParams: Camera.Parameters,
        minValue: Float,
        maxValue: Float
    ) {
        // The parent's step runs first, then applyBase with its default third argument, so
        // applyBase writes last.
        super.applyParameters(camParams, minValue, maxValue)
        applyBase(camParams, minValue)
    }

}
