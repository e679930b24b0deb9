/*
 * Exposes the chosen culture's fields and unit system read-only, so they change only through the
 * two setter methods.
 */
package com.cyritia.app.common.preferences

interface MarketPreferences {

    val isMetric: Boolean

    val selectedCultureCode: String

    val selectedCultureName: String

    val selectedCultureMarketCode: String

    val selectedCultureIsNafta: Boolean

    val selectedCultureCountryCode: String

    /**
     * countryCode is nullable here, though selectedCultureCountryCode is non-null.
     */
    fun setSelectedCulture(code: String, name: String, marketCode: String, isNafta: Boolean, countryCode: String?)

    fun setUseMetricSystem(useMetric: Boolean)
}
