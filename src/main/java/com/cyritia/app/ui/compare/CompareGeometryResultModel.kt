/*
 * Declares what the compare result screen uses: an observable state, an emptiness check and a
 * request to load results.
 */
package com.cyritia.app.ui.compare

import androidx.lifecycle.LiveData

interface CompareGeometryResultModel {
    val state: LiveData<GeometryResultState>

    val empty: Boolean

    fun getGeometryResults(
        supplierId: Int,
        geometry: String,
        material: String,
        geometryType: String,
        geometryApplication: String
    )
}
