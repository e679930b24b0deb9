/*
 * Bundles a report's title with its input rows, output rows and formula entries, as returned by
 * getData.
 */
package com.cyritia.app.ui.calculators.data

import com.cyritia.app.ui.calculators.formula.FormulaItems

data class CalculatorsPDF(
    val title: String,
    val inputs: List<CalculatorsPDFData>,
    val outputs: List<CalculatorsPDFData>,
    val formulas: List<FormulaItems.Formula>
)
