/*
 * Snapshot of market choices: available cultures, chosen culture and unit system.
 */
package com.cyritia.app.ui.onboarding

import com.cyritia.repository.data.Culture

data class MarketState(
    val cultures: List<Culture>,
    val selectedCulture: Culture?,
    val useMetricSystem: Boolean,
)
