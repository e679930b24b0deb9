/*
 * Runs product searches through the repository and keeps one State, published as LiveData, with
 * the loading flag, results, error and recent searches. Recent searches are read once from
 * preferences as a comma-joined string and written back on each add or remove. Updates copy the
 * current state value, which the init block sets first.
 */
package com.cyritia.app.ui.product.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.preferences.SearchPreferences
import com.cyritia.app.common.utils.Resource
import com.cyritia.app.data.toProductSearchView
import com.cyritia.repository.SecoRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@FragmentScope
class SearchViewModel @Inject constructor(
    private val repository: SecoRepository,
    private val searchPreferences: SearchPreferences,
    networkPreferences: NetworkPreferences
) : ViewModel(), SearchModel {

    override val state: MutableLiveData<State> = MutableLiveData()
    /**
     * Worked out once at construction: true only in offline mode when hasNetwork is exactly false,
     * not null.
     */
    override val canSearchOffline: MutableLiveData<Boolean> =
        MutableLiveData(isOfflineMode() && networkPreferences.hasNetwork.value == false)
    private var job: Job? = null
    /**
     * An empty value means nothing has been searched yet; clear resets it so the same query can
     * run again.
     */
    private var lastSearchQuery = ""

    init {
        state.value = State(
            isLoading = true,
            searchResult = emptyList(),
            recentlySearched = if (searchPreferences.recentlySearched.isNotEmpty()) {
                searchPreferences.recentlySearched.split(",")
            } else {
                emptyList()
            },
            error = null
        )
    }

    override fun search(query: String) {
        // Repeating the last query starts no new search and only clears the loading flag.
        if (lastSearchQuery != query) {
            lastSearchQuery = query
            val culture = repository.getSelectedCulture()
            val unitType = if (repository.useMetricSystem) "Metric" else "Imperial"
            // Cancelling the previous job stops an older, slower search from posting over a newer
            // result.
            job?.cancel()
            job = viewModelScope.launch {
                setIsLoading(true)

                val culturalNaftaStatus = culture?.isNafta ?: false
                val culturalMarketCode = culture?.marketCode ?: "XX"
                // The query is trimmed and upper-cased, so " abc " is sent as "ABC".
                val result = repository.searchProducts(query.trim().toUpperCase(), culturalNaftaStatus, unitType, culturalMarketCode)
                // On Success the results are replaced and the error is cleared; on Error the old
                // results stay and the error is set; both stop loading.
                state.postValue(
                    when (result) {
                        is Resource.Success -> {
                            state.value?.copy(
                                isLoading = false,
                                error = null,
                                searchResult = result.data.map {
                                    it.toProductSearchView(culturalNaftaStatus)
                                }
                            )
                        }
                        is Resource.Error -> state.value?.copy(
                            isLoading = false,
                            error = result.error
                        )
                    }
                )
            }
        } else {
            setIsLoading(false)
        }
    }

    override fun removeRecentlySearchedItem(index: Int) {
        // A negative index does nothing; an index past the end keeps the list unchanged but still
        // rewrites preferences.
        if (index > -1) {
            val newList = state.value?.recentlySearched?.filterIndexed { i, _ -> i != index }
                ?: emptyList()
            state.postValue(state.value?.copy(recentlySearched = newList))
            setRecentlySearched(newList)
        }
    }

    override fun addRecentlySearchedItem(query: String) {
        // Newest first, without duplicates, at most five entries
        val newList = (state.value?.recentlySearched?.toMutableList() ?: mutableListOf()).apply {
            add(0, query)
        }.distinct().take(5)
        setRecentlySearched(newList)
        state.postValue(state.value?.copy(recentlySearched = newList))
    }

    override fun clear() {
        lastSearchQuery = ""
        state.postValue(state.value?.copy(searchResult = emptyList(), error = null))
    }

    private fun isOfflineMode(): Boolean {
        return repository.isOfflineMode()
    }

    private fun setRecentlySearched(recentlySearched: List<String>) {
        searchPreferences.recentlySearched = recentlySearched.joinToString(separator = ",")
    }

    private fun setIsLoading(isLoading: Boolean) {
        state.postValue(state.value?.copy(isLoading = isLoading))
    }
}
