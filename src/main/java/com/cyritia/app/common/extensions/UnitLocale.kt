/*
 * Measurement systems; Locale.unitLocale() maps each country to one of these.
 */
package com.cyritia.app.common.extensions

enum class UnitLocale {
    Metric, Imperial
}
