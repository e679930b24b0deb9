/*
 * Flash and zoom scanner settings, changed through one call whose arguments both default to null.
 */
package com.cyritia.app.common.preferences

interface ScanPreferences {
    val useFlash: Boolean

    val getZoomLevel: String

    fun updateScanPreference(useFlash: Boolean? = null, zoomLevel: String? = null)
}
