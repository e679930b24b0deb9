/*
 * Holds one immutable snapshot of scanner data: a datamatrix string, manufacturing data, search
 * results and an API error flag.
 */
package com.cyritia.app.ui.product.scanner

import com.cyritia.repository.data.ManufacturingData
import com.cyritia.repository.data.ProductSearch

data class State(
    val isInitialized: Boolean,
    val datamatrix: String?,
    val manufacturingData: ManufacturingData?,
    val searchResult: List<ProductSearch>,
    val apiError: Boolean
)
