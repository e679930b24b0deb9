/*
 * Keeps the development settings in a LiveData state that mirrors SecoPreferences. init reads all
 * three values once. Each setter writes the preference first and then publishes a copy of the
 * current state with that one field changed.
 */
package com.cyritia.app.ui.settings.development

import androidx.lifecycle.MutableLiveData

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.preferences.SecoPreferences

import javax.inject.Inject

@FragmentScope
class DevelopmentViewModel @Inject constructor(
    private val secoPreferences: SecoPreferences
) : DevelopmentModel {

    override val state = MutableLiveData<DevelopmentState>()

    init {
        state.value = DevelopmentState(
            secoPreferences.prodEnvironment,
            secoPreferences.holidayOn,
            when (secoPreferences.holidayType) {
                1 -> HolidayType.Summer
                2 -> HolidayType.Halloween
                3 -> HolidayType.Christmas
                else -> HolidayType.Easter
            }
        )
    }

    override fun setProdEnvironment(prodEnvironment: Boolean) {
        secoPreferences.prodEnvironment = prodEnvironment

        // The state is set in init, so the copy always has a value to start from.
        state.value = state.value?.copy(prodEnvironment = prodEnvironment)
    }

    override fun setHoliday(on: Boolean) {
        secoPreferences.holidayOn = on

        state.value = state.value?.copy(holidayOn = on)
    }

    override fun setHolidayType(type: HolidayType) {
        // Stores the enum position, which the mapping in init reads back.
        secoPreferences.holidayType = type.ordinal

        state.value = state.value?.copy(holidayType = type)
    }
}
