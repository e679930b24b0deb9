/*
 * Exposes the selected grade as observable data, with a setter to change it.
 */
package com.cyritia.app.ui.optimize.resolutions

import androidx.lifecycle.LiveData

interface ResolutionsModel {

    val selectedGrade: LiveData<String>

    fun selectGrade(grade: String)
}
