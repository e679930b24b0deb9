// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.module.device.profiles.camera.a

import com.belritra.datacapture.core.internal.module.device.profiles.camera.d

/** A camera profile for devices whose model matches the pattern a(). */
abstract class a {
    abstract fun a(): String

    open fun b() = d()
}
