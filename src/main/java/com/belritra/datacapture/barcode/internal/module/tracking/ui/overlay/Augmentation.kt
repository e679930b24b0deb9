/*
 * Holds the per-barcode overlay state: the tracked barcode, the view group drawn over it, and
 * where that view goes, given as an anchor on the barcode plus an offset.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.ViewGroup
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.PointWithUnit

open class Augmentation(
    var trackedBarcode: TrackedBarcode,
    var container: ViewGroup?,
    var offset: PointWithUnit,
    var anchor: Anchor
) {
    companion object {

        /**
         * Converts a length to pixels: PIXEL as is, DIP times dipScale, FRACTION times
         * fractionSize. For example, 0.5 FRACTION with fractionSize 200 gives 100. A null unit
         * throws IllegalStateException.
         */
        fun FloatWithUnit.toPixels(fractionSize: Float, dipScale: Float): Float =
            when (unit ?: error("Unit of a FloatWithUnit has to be non-null")) {
                MeasureUnit.PIXEL -> value
                MeasureUnit.DIP -> value * dipScale
                MeasureUnit.FRACTION -> value * fractionSize
            }
    }

    /**
     * Only nulls the container; the argument is not read. Later updates then skip this
     * augmentation.
     */
    fun clearView(context: ViewGroup?) {
        container = null
    }
}
