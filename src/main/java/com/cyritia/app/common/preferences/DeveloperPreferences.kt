/*
 * Mutable environment and holiday switches, plus an integer selecting the holiday type.
 */
package com.cyritia.app.common.preferences

interface DeveloperPreferences {
    var prodEnvironment: Boolean

    var holidayOn: Boolean

    var holidayType: Int
}
