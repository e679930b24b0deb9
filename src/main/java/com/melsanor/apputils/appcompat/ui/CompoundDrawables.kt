/*
 * Bundles four nullable side drawables; the array constructor maps indices 0 to 3 to left, top,
 * right and bottom, and throws on arrays shorter than four.
 */
package com.melsanor.apputils.appcompat.ui

import android.graphics.drawable.Drawable

data class CompoundDrawables(
    val left: Drawable? = null,
    val top: Drawable? = null,
    val right: Drawable? = null,
    val bottom: Drawable? = null
) {
    constructor(drawables: Array<Drawable?>) :
            this(left = drawables[0],
                 top = drawables[1],
                 right = drawables[2],
                 bottom = drawables[3])
}
