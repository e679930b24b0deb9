/*
 * Contract for choosing a market: observable state, setters that persist each choice, and a lookup
 * of a culture by market code.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.LiveData
import com.cyritia.repository.data.Culture

interface OnboardingMarketModel {
    val state: LiveData<MarketState>
    val cultures: List<Culture>
    val selectedCulture: Culture?

    fun setUseMetricSystem(useMetric: Boolean)
    fun setSelectedCulture(culture: Culture)
    fun getCultureFromMarketCode(code: String): Culture?
    fun loadCultures()
}
