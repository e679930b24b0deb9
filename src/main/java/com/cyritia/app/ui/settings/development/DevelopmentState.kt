/*
 * Immutable snapshot of the three development settings shown on screen.
 */
package com.cyritia.app.ui.settings.development

data class DevelopmentState(
    val prodEnvironment: Boolean,
    val holidayOn: Boolean,
    val holidayType: HolidayType
)
