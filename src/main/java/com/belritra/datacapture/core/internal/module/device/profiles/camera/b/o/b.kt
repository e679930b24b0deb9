package com.belritra.datacapture.core.internal.module.device.profiles.camera.b.o

import com.belritra.datacapture.core.internal.module.device.profiles.camera.d

/**
 * Same profile shape as a.kt, but with a different pattern and a mask of 125 instead of 109, so
 * different arguments are overridden.
 */
object b : com.belritra.datacapture.core.internal.module.device.profiles.camera.a.a() {

    private var b: String = "belritra-default-continuous.*"

    // Copy of the base settings; the mask marks the arguments that keep their base values
    private val c: d = d.a(super.b(), false, false, false, 0.0f, false, false, false, 125)

    override fun a(): String = b

    override fun b(): d = c
}
