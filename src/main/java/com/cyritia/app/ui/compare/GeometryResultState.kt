/*
 * Snapshot shown by the geometry result screen. showReview defaults to false, so callers may omit
 * it.
 */
package com.cyritia.app.ui.compare

import com.cyritia.repository.data.Supplier

data class GeometryResultState(
    val supplier: Supplier?,
    val searchGeometry: GeometryView?,
    val geometrySuggestions: List<GeometryView>,
    val showReview: Boolean = false
)
