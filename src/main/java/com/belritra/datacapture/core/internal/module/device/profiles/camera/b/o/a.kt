package com.belritra.datacapture.core.internal.module.device.profiles.camera.b.o

import com.belritra.datacapture.core.internal.module.device.profiles.camera.d

/**
 * Camera profile whose settings copy the base ones, with the mask marking which arguments keep
 * their base values.
 */
object a : com.belritra.datacapture.core.internal.module.device.profiles.camera.a.a() {

    /**
     * The pattern this profile matches; the continuous variant in b.kt differs only in the suffix
     * and keeps its own mask.
     */
    private var b: String = "belritra-default-continuous-custom_metering_disabled.*"

    // Copy of the base settings; the mask marks the arguments that keep their base values
    private val c: d = d.a(super.b(), false, false, false, 0.0f, true, false, false, 109)

    override fun a(): String = b

    override fun b(): d = c
}
