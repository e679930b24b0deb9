/*
 * Exposes search state and offline availability; search runs a query, clear drops results.
 */
package com.cyritia.app.ui.materialgroups.search

import androidx.lifecycle.LiveData

interface MaterialSearchModel {

    val state: LiveData<State>
    val canSearchOffline: LiveData<Boolean>
    fun search(query: String)
    fun clear()
}
