// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.common.geometry.SizeWithUnit

class RectangularViewfinder {
    private var size: SizeWithUnit? = null

    fun setSize(size: SizeWithUnit) {
        this.size = size
    }
}
