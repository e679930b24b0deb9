/*
 * Runs material searches for the search screen and publishes their progress as State through
 * LiveData. search cleans the query, marks the state as loading with empty results, cancels any
 * running search and launches a new repository call in viewModelScope. The success or error of
 * that call is copied into state. clear empties only the results. canSearchOffline is computed
 * once, at construction.
 */
package com.cyritia.app.ui.materialgroups.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.repository.SecoRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@FragmentScope
class MaterialSearchViewModel @Inject constructor(
    private val repository: SecoRepository,
    networkPreferences: NetworkPreferences,
    private val preferences: SecoPreferences
) : ViewModel(), MaterialSearchModel {

    override val state: MutableLiveData<State> = MutableLiveData()

    private var lastSearchQuery: String = ""

    private var searchJob: Job? = null

    override val canSearchOffline: MutableLiveData<Boolean> = MutableLiveData(
        isOfflineMode() && networkPreferences.hasNetwork.value == false
    )

    init {
        // search and clear update through state.value?.copy, which does nothing while the value is
        // null, so this initial state must exist first.
        state.value = State(isLoading = true, searchResult = listOf(), error = null)
    }

    override fun search(query: String) {
        state.value = state.value?.copy(
            isLoading = true,
            searchResult = listOf(),
            query = query.trim().filter { it.isLetterOrDigit() }
        )

        // Cancelling keeps an older, slower search from overwriting the state of a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Trimming and dropping every character that is not a letter or digit turns " 12-34 "
            // into "1234".
            val q = query.trim().filter { it.isLetterOrDigit() }
            val res = repository.searchMaterialCategories(q, preferences.isMetric)
            if (res is Resource.Success) {
                state.value = state.value?.copy(
                    isLoading = false,
                    searchResult = res.data,
                    query = q,
                    error = null
                )
            } else if (res is Resource.Error) {
                state.value = state.value?.copy(
                    isLoading = false,
                    error = res.error
                )
            }
        }
    }

    override fun clear() {
        lastSearchQuery = ""
        state.postValue(state.value?.copy(searchResult = listOf()))
    }

    private fun isOfflineMode() = repository.isOfflineMode()
}
