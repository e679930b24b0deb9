/*
 * Immutable screen snapshot; callers change it only through copy, keeping untouched fields.
 */
package com.cyritia.app.ui.materialgroups.search

import com.cyritia.repository.data.MaterialSearch
import com.cyritia.app.common.utils.Error

data class State(
    val isLoading: Boolean,
    val searchResult: List<MaterialSearch>,
    val query: String = "",
    val error: Error?
)
