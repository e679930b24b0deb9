/*
 * Holiday themes. Their order sets stored preference values and radio button positions.
 */
package com.cyritia.app.ui.settings.development

enum class HolidayType {
    Easter,
    Summer,
    Halloween,
    Christmas
}
