/*
 * Holds the onboarding market and unit choices in LiveData, saving each change to the repository
 * and reporting it to analytics. Construction seeds the state from stored settings and then loads
 * cultures in the view model's coroutine scope. Each later update copies the current snapshot and
 * posts it. Choosing a culture also resets the unit system, so a later setUseMetricSystem call is
 * what overrides that default.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.utils.Resource
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.Culture
import kotlinx.coroutines.launch
import javax.inject.Inject

@FragmentScope
class OnboardingMarketViewModel @Inject constructor(
        private val repository: SecoRepository,
        private val analytics: SecoAnalytics,
) : ViewModel(), OnboardingMarketModel {

    override val state = MutableLiveData<MarketState>()

    override val cultures: List<Culture>
        get() = state.value?.cultures ?: emptyList()

    override val selectedCulture: Culture?
        get() = state.value?.selectedCulture

    init {
        // This is set synchronously before loadCultures so that later copy() calls have a non-null
        // base; with a null value every update would post null.
        state.value = MarketState(
            cultures = emptyList(),
            selectedCulture = repository.getSelectedCulture(),
            useMetricSystem = repository.useMetricSystem,
        )
        loadCultures()
    }

    override fun setUseMetricSystem(useMetricSystem: Boolean) {
        repository.useMetricSystem = useMetricSystem
        analytics.setIsMetric(useMetricSystem)
        // postValue applies on the main thread later, so reading state.value right after this call
        // still returns the old snapshot.
        state.postValue(
            state.value?.copy(
                useMetricSystem = repository.useMetricSystem
            )
        )
    }

    override fun setSelectedCulture(culture: Culture) {
        repository.setSelectedCulture(culture)
        analytics.setMarket(culture.code)
        // These markets default to imperial units
        val useImperialSystem = culture.code == USA || culture.code == LIBERIA || culture.code == MYANMAR
        // Example: code "US" counts as imperial, so the stored flag becomes false; any code
        // outside the three constants stores true.
        repository.useMetricSystem = !useImperialSystem
        state.postValue(
            state.value?.copy(
                selectedCulture = repository.getSelectedCulture(),
                useMetricSystem = repository.useMetricSystem
            )
        )
    }

    override fun getCultureFromMarketCode(code: String): Culture? {
        // An empty list, as before loadCultures succeeds, returns null. Otherwise an exact code
        // match wins, and failing that the first culture whose countryCodes contain the code.
        if (state.value?.cultures!!.isNotEmpty()) {
            val culture = state.value?.cultures!!.firstOrNull { it.code == code }
            if (culture != null) {
                return culture
            } else {
                return state.value?.cultures!!.firstOrNull { culture ->
                    culture.countryCodes?.contains(code) == true
                }
            }
        }
        return null
    }

    override fun loadCultures() {
        viewModelScope.launch {
            val cultures = repository.getCultures()
            // Any non-success result leaves the state unchanged, so cultures stays empty.
            if (cultures is Resource.Success) {
                state.postValue(
                    state.value?.copy(
                        cultures = cultures.data
                    )
                )
            }
        }
    }

    companion object {
        const val USA = "US"
        const val LIBERIA = "LR"
        const val MYANMAR = "MM"
    }
}
