// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.internal.module.device.profiles.camera

/** Settings of a pattern camera profile (see a.a). */
data class d(
    val a: Boolean = false,
    val b: Boolean = false,
    val c: Boolean = false,
    val d: Float = 0f,
    val e: Boolean = false,
    val f: Boolean = false,
    val g: Boolean = false
) {
    companion object {
        /** A copy of base; bit i of mask set keeps base's value of the i-th setting. */
        @JvmStatic
        fun a(base: d, p0: Boolean, p1: Boolean, p2: Boolean, p3: Float, p4: Boolean, p5: Boolean, p6: Boolean, mask: Int): d {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return d(
                if (keep(0)) base.a else p0, if (keep(1)) base.b else p1, if (keep(2)) base.c else p2,
                if (keep(3)) base.d else p3, if (keep(4)) base.e else p4, if (keep(5)) base.f else p5,
                if (keep(6)) base.g else p6
            )
        }
    }
}
