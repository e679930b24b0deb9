/*
 * Shared defaults: the fallback market code, the fallback NAFTA flag and the two unit-system
 * labels.
 */
package com.cyritia.repository.data

object Constants {
    const val DEFAULT_MARKET_CODE = "XX"

    const val DEFAULT_IS_NAFTA = false

    const val METRIC = "Metric"

    const val IMPERIAL = "Imperial"
}
