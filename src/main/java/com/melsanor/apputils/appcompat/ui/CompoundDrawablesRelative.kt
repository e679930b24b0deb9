/*
 * Same four-slot holder in start, top, end, bottom order for layout-direction-relative drawables;
 * the array constructor reads indices 0 to 3 and fails on shorter arrays.
 */
package com.melsanor.apputils.appcompat.ui

import android.graphics.drawable.Drawable

data class CompoundDrawablesRelative(
    val start: Drawable? = null,
    val top: Drawable? = null,
    val end: Drawable? = null,
    val bottom: Drawable? = null
) {
    constructor(drawables: Array<Drawable?>) :
            this(start = drawables[0],
                 top = drawables[1],
                 end = drawables[2],
                 bottom = drawables[3])
}
