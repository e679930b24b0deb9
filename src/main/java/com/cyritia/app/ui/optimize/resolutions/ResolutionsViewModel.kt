/*
 * Keeps the selected grade in a private MutableLiveData and exposes it read-only as selectedGrade.
 * selectGrade assigns value directly, so it must be called on the main thread.
 */
package com.cyritia.app.ui.optimize.resolutions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melsanor.apputils.common.dagger.FragmentScope
import javax.inject.Inject

@FragmentScope
class ResolutionsViewModel @Inject constructor(
) : ViewModel(), ResolutionsModel {

    private val _selectedGrade = MutableLiveData<String>()
    override val selectedGrade: LiveData<String> = _selectedGrade

    override fun selectGrade(grade: String) {
        _selectedGrade.value = grade
    }

}
