/*
 * Builds the list for the failure-selection screen of one tool type. createListItems loads that
 * type's failures on the IO dispatcher, wraps each in a Category sorted by its localized mode
 * label, puts one Header in front, and posts the result to failureListItems for observers. The
 * work runs in viewModelScope, so clearing the ViewModel cancels a pending load.
 */
package com.cyritia.app.ui.optimize.failure

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.ui.optimize.Failure
import com.cyritia.app.ui.optimize.ToolType
import com.cyritia.app.ui.optimize.failure.FailureListItems.Category
import com.cyritia.app.ui.optimize.failure.FailureListItems.Header
import com.cyritia.app.ui.optimize.getStringRes
import com.cyritia.repository.data.Grade
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@FragmentScope
class SelectFailureViewModel @Inject constructor(
    private val getCategoriesFromCsvUseCase: GetCategoriesUseCase
) : ViewModel(), SelectFailureModel {

    override lateinit var grades: LiveData<List<Grade>>
    private val _failureCategories = MutableLiveData<List<FailureListItems>>()
    override val failureListItems: LiveData<List<FailureListItems>>
        get() = _failureCategories

    override fun createListItems(toolType: ToolType, context: Context) {
        // Loading runs off the main thread, so the result must go through postValue rather than
        // setValue, and it reaches observers on the main thread later.
        viewModelScope.launch(Dispatchers.IO) {
            _failureCategories.postValue(
                getCategoriesFromCsvUseCase
                    .getToolFailuresFromToolType(toolType)
                    .toFailureCategoryListItems(context)
            )
        }
    }

    /**
     * The Header always comes first, so an empty failure list still yields a one-item list.
     */
    private fun List<Failure>.toFailureCategoryListItems(
        context: Context
    ): List<FailureListItems> =
        listOf(Header) + toCategoryItems(context)

    /**
     * Sorting uses the uppercased localized mode string, so the order follows the current language
     * and ignores case.
     */
    private fun List<Failure>.toCategoryItems(context: Context) = this
        .map { failure ->
            Category(failure)
        }
        .sortedBy { category ->
            context.getString(category.failure.mode.getStringRes()).uppercase(Locale.getDefault())
        }
}
