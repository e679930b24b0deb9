/*
 * Contract for grade results: an observable state, an emptiness check and a load request.
 */
package com.cyritia.app.ui.compare

import androidx.lifecycle.LiveData

interface CompareGradeResultModel {
    val state: LiveData<GradeResultState>
    val empty: Boolean
    fun getGradeResults(supplierId: Int, gradeName: String)
}
