/*
 * Contract between the development screen and its model: an observable state plus one setter per
 * setting.
 */
package com.cyritia.app.ui.settings.development

import androidx.lifecycle.LiveData

interface DevelopmentModel {
    val state: LiveData<DevelopmentState>
    fun setProdEnvironment(prodEnvironment: Boolean)
    fun setHoliday(on: Boolean)
    fun setHolidayType(type: HolidayType)
}
