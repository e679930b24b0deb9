/*
 * Contract the fragment depends on: createListItems fills failureListItems for a tool type using a
 * Context. The fragment shown here does not read grades.
 */
package com.cyritia.app.ui.optimize.failure

import android.content.Context

import androidx.lifecycle.LiveData

import com.cyritia.app.ui.optimize.ToolType
import com.cyritia.repository.data.Grade

interface SelectFailureModel {
    val grades: LiveData<List<Grade>>
    val failureListItems: LiveData<List<FailureListItems>>
    fun createListItems(toolType: ToolType, context: Context)
}
