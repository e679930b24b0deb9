/*
 * Bundles a searched grade, its suggested alternatives and an optional supplier; showReview
 * defaults to false.
 */
package com.cyritia.app.ui.compare

import com.cyritia.repository.data.Supplier

data class GradeResultState(
    val supplier: Supplier?,
    val showReview: Boolean = false,
    val searchGrade: GradeView?,
    val gradeSuggestions: List<GradeView>
)
