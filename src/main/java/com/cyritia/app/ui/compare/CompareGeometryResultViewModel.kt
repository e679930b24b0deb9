/*
 * Loads a geometry comparison and exposes it as LiveData. Construction seeds an empty state and
 * starts watching the comparison review preference. getGeometryResults looks up the supplier and
 * its geometry on an IO coroutine, then collects up to three suggestion groups. It posts supplier,
 * result and suggestions together in one state update. If the supplier or geometry is missing, the
 * state stays unchanged.
 */
package com.cyritia.app.ui.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.preferences.SecoPreferences
import com.cyritia.repository.SecoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@FragmentScope
class CompareGeometryResultViewModel @Inject constructor(
    private val repository: SecoRepository,
    preferences: SecoPreferences
) : ViewModel(), CompareGeometryResultModel {

    /**
     * A separate scope on Dispatchers.IO, so the repository calls run off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override val state = MutableLiveData<GeometryResultState>()

    init {
        // Seeding the state here lets the later code read state.value and copy it.
        state.value = GeometryResultState(null, null, listOf())

        // Each value the preference flow emits sets showReview to true on the main thread. The
        // other fields are kept.
        viewModelScope.launch { preferences.shouldShowAppReview(AppReviewEnum.Comparison).collect {
            state.value = state.value!!.copy(showReview = true)
        } }
    }

    /**
     * True only while the state equals the seeded value. Setting showReview to true or posting
     * results makes it false.
     */
    override val empty: Boolean get() = state.value == GeometryResultState(null, null, listOf())

    override fun getGeometryResults(
            supplierId: Int,
            geometry: String,
            material: String,
            geometryType: String,
            geometryApplication: String
    ) {
        coroutineScope.launch {
            val supplier = repository.getSupplier(supplierId)
            // A null supplier or a null geometry ends the call without posting anything.
            if (supplier != null) {
                val rawResult = repository.getGeometry(supplier.id, geometry, material, geometryType, geometryApplication)
                if (rawResult != null) {
                    val result = rawResult.toGeometryView()
                    val suggestions = mutableListOf<GeometryView>()

                    // Suggestions are added in a fixed order: best choice, higher feed, then lower
                    // feed. A group is added only when its key is non-empty and the lookup returns
                    // matches. For example, if only secoLowerFeed yields geometries, the list
                    // holds one LOWER_FEED entry.
                    if (rawResult.secoEq.isNotEmpty()) {
                        val secoEqGeometries = repository.getGeometriesBySecoEq(rawResult.secoEq)
                        if (secoEqGeometries.isNotEmpty()) suggestions.add(secoEqGeometries.toGeometryView(GeometrySuggestionType.BEST_CHOICE))
                    }

                    if (rawResult.secoHigherFeed.isNotEmpty()) {
                        val higherFeedGeometries = repository.getGeometriesBySecoEq(rawResult.secoHigherFeed)
                        if (higherFeedGeometries.isNotEmpty()) suggestions.add(higherFeedGeometries.toGeometryView(GeometrySuggestionType.HIGHER_FEED))
                    }

                    if (rawResult.secoLowerFeed.isNotEmpty()) {
                        val lowerFeedGeometries = repository.getGeometriesBySecoEq(rawResult.secoLowerFeed)
                        if (lowerFeedGeometries.isNotEmpty()) suggestions.add(lowerFeedGeometries.toGeometryView(GeometrySuggestionType.LOWER_FEED))
                    }

                    // postValue is used because this runs on an IO thread. The positional copy
                    // replaces the first three fields and keeps the rest, such as showReview.
                    state.postValue(state.value?.copy(supplier, result, suggestions))
                }
            }
        }
    }
}
