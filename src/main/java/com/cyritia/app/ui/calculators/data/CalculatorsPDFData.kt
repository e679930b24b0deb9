package com.cyritia.app.ui.calculators.data

/**
 * One labelled row in the export; type may be null.
 */
data class CalculatorsPDFData(
    val description: String,
    val value: String,
    val type: String?
)
