/*
 * Turns the stored app-review preference into a flag that the calculator picker observes. The flag
 * starts false, and every value emitted by shouldShowAppReview sets it to true, whatever that
 * value is; it never returns to false. Collection runs in viewModelScope and stops when the view
 * model is cleared.
 */
package com.cyritia.app.ui.calculators

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.AppReviewEnum
import com.cyritia.app.preferences.SecoPreferences

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@FragmentScope
class CalculatorsViewModel @Inject constructor(
    private val preferences: SecoPreferences,
) : ViewModel(), CalculatorsModel {

    private val _showReview = MutableStateFlow(false)
    override val showReview: SharedFlow<Boolean> = _showReview

    init {
        viewModelScope.launch {
            preferences.shouldShowAppReview(AppReviewEnum.Calculator).collect {
                _showReview.value = true
            }
        }
    }
}
