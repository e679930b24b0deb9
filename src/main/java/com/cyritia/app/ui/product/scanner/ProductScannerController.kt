/*
 * Scanner camera controls: turning the flashlight on or off, and setting zoom.
 */
package com.cyritia.app.ui.product.scanner

import com.cyritia.app.data.ZoomLevel

interface ProductScannerController {
    fun toggleFlashlight(enabled: Boolean)

    fun zoom(level: ZoomLevel)
}
