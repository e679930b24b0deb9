/*
 * Builds the suggest page path once, at construction, adding query parameters for unit system,
 * market and language from the repository and the default locale.
 */
package com.cyritia.app.ui.suggest

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.repository.SecoRepository
import java.util.Locale
import javax.inject.Inject

@FragmentScope
class SuggestViewModel @Inject constructor(
    repository: SecoRepository
) : SuggestModel {

    private val SECO_SUGGEST_PATH = "/dashboard/Suggest/Suggest?mobileapp=true"
    override var suggestUrlPath: String = ""

    init {
        val currentLocale = Locale.getDefault()
        val locale = currentLocale.language
        val system = if (repository.useMetricSystem) "Metric" else "Imperial"
        // Uses market XX when this lookup yields null.
        val market = repository.getSelectedCulture()?.marketCode ?: "XX"
        // For example, metric units, market DE and an English locale give
        // /dashboard/Suggest/Suggest?mobileapp=true&systemofunits=Metric&market=DE&language=en;
        // later repository changes are not reflected.
        suggestUrlPath = "$SECO_SUGGEST_PATH&systemofunits=$system&market=$market&language=$locale"
    }
}
