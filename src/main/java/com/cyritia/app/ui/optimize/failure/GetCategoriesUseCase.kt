/*
 * Loads the optimization table for the device language and returns the distinct failures listed
 * for one tool type. getToolFailuresFromToolType picks a raw resource from the default locale. It
 * uses cachedOptimizations when that is non-null, and otherwise parses the resource through
 * csvParser. It then keeps only optimizations of the requested type and merges their failure
 * lists.
 */
package com.cyritia.app.ui.optimize.failure

import com.cyritia.app.R
import com.cyritia.app.common.utils.SupportedLanguage
import com.cyritia.app.common.utils.getSupportedLanguageTag
import com.cyritia.app.ui.optimize.Failure
import com.cyritia.app.ui.optimize.OptimizationCsvParser
import com.cyritia.app.ui.optimize.ToolOptimization
import com.cyritia.app.ui.optimize.ToolType
import java.util.Locale
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(private val csvParser: OptimizationCsvParser) {

    private var cachedOptimizations: Sequence<ToolOptimization>? = null

    suspend fun getToolFailuresFromToolType(toolType: ToolType): List<Failure> {
        val fileRes = getFileResFromLocale(Locale.getDefault())
        val optimizations = cachedOptimizations ?: createFromFile(fileRes)
        return getFailures(optimizations.filter { it.type == toolType })
    }

    private suspend fun createFromFile(fileRes: Int): Sequence<ToolOptimization> {
        return csvParser.createListFromFile(fileRes).asSequence()
    }

    private fun getFailures(mOptimizations: Sequence<ToolOptimization>): List<Failure> {
        // If two matching optimizations list [A, B] and [B, C], the result is [A, B, C], because
        // distinct keeps the first of each set of equal failures.
        return mOptimizations
            .map { it.failures } // Get failure
            .flatten() // Flatten failure list
            .distinct() // Get distinct failures
            .toList()
    }

    private fun getFileResFromLocale(locale: Locale): Int {
        // The when has no else, so these five cases cover every value getSupportedLanguageTag can
        // return.
        return when (locale.getSupportedLanguageTag()) {
            SupportedLanguage.EN_US -> R.raw.seco_optimize
            SupportedLanguage.ES_ES -> R.raw.seco_optimize_es
            SupportedLanguage.IT_IT -> R.raw.seco_optimize_it
            SupportedLanguage.FR_FR -> R.raw.seco_optimize_fr
            SupportedLanguage.DE_DE -> R.raw.seco_optimize_de
        }
    }
}
