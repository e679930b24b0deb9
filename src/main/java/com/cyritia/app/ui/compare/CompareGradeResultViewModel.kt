/*
 * Loads a supplier's grade together with the Seco grades suggested in its place, and publishes
 * them as one GradeResultState through LiveData. The state starts with no supplier, grade or
 * suggestions. getGradeResults reads the repository on an IO coroutine and posts a copy that holds
 * the results. A preferences flow collected in viewModelScope sets showReview. Both writers copy
 * the current state rather than replacing it.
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
class CompareGradeResultViewModel @Inject constructor(
    private val repository: SecoRepository,
    preferences: SecoPreferences
) : ViewModel(), CompareGradeResultModel {

    override val state = MutableLiveData<GradeResultState>()
    /**
     * True only while the state equals the initial empty state. Data class equality compares every
     * property, including showReview at its default, so once the review flag changes this reads
     * false even when nothing is loaded.
     */
    override val empty: Boolean
        get() = state.value == GradeResultState(
            supplier = null,
            searchGrade = null,
            gradeSuggestions = listOf()
        )
    /**
     * Repository calls run on this scope, which is dispatched to IO and kept separate from
     * viewModelScope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Name used to look up the supplier whose grades are offered as suggestions.
        const val SECO_SUPPLIER_NAME = "Seco"
    }

    init {
        // Initial state, and also the value that empty compares against.
        state.value = GradeResultState(
            supplier = null,
            searchGrade = null,
            gradeSuggestions = listOf()
        )

        // Every value the flow emits, whatever it is, sets showReview to true. Assigning value
        // directly works here because viewModelScope runs on the main thread.
        viewModelScope.launch { preferences.shouldShowAppReview(AppReviewEnum.Comparison).collect {
            state.value = state.value!!.copy(showReview = true)
        } }
    }

    override fun getGradeResults(supplierId: Int, gradeName: String) {
        coroutineScope.launch {
            val secoSupplier = repository.getSupplier(SECO_SUPPLIER_NAME)
            val supplier = repository.getSupplier(supplierId)
            // If either the Seco supplier or the requested supplier cannot be found, nothing is
            // posted and the state stays as it was.
            if (secoSupplier == null || supplier == null) return@launch

            // An unknown grade name also leaves the state unchanged.
            val grade = repository.getGrade(supplier.id, gradeName)
            if (grade != null) {
                val gradeView = grade.toGradeView()
                // Suggestions are added in a fixed order: best choice, higher wear resistance,
                // higher toughness, higher speed capability, then universal. A field with an empty
                // grade name, or one naming a grade the Seco supplier lacks, adds nothing. For
                // example, a grade with only secoEq and universal set, both found, yields two
                // entries: BEST_CHOICE, then UNIVERSAL.
                val suggestions = mutableListOf<GradeView>()

                if (grade.secoEq.isNotEmpty()) {
                    val sg = repository.getGrade(secoSupplier.id, grade.secoEq)
                    sg?.let {
                        suggestions.add(it.toGradeView(GradeSuggestionType.BEST_CHOICE))
                    }
                }

                if (grade.higherWearResistance.isNotEmpty()) {
                    val sg = repository.getGrade(secoSupplier.id, grade.higherWearResistance)
                    sg?.let {
                        suggestions.add(it.toGradeView(GradeSuggestionType.HIGHER_WEAR_RESISTANCE))
                    }
                }

                if (grade.higherToughness.isNotEmpty()) {
                    val sg = repository.getGrade(secoSupplier.id, grade.higherToughness)
                    sg?.let {
                        suggestions.add(it.toGradeView(GradeSuggestionType.HIGHER_TOUGHNESS))
                    }
                }

                if (grade.higherSpeedCapability.isNotEmpty()) {
                    val sg = repository.getGrade(secoSupplier.id, grade.higherSpeedCapability)
                    sg?.let {
                        suggestions.add(it.toGradeView(GradeSuggestionType.HIGHER_SPEED_CAPABILITY))
                    }
                }

                if (grade.universal.isNotEmpty()) {
                    val sg = repository.getGrade(secoSupplier.id, grade.universal)
                    sg?.let {
                        suggestions.add(it.toGradeView(GradeSuggestionType.UNIVERSAL))
                    }
                }

                // postValue is required because this runs on an IO thread. The copy keeps
                // showReview from the current state.
                state.postValue(state.value?.copy(
                    supplier = supplier,
                    searchGrade = gradeView,
                    gradeSuggestions = suggestions
                ))
            }
        }
    }
}
