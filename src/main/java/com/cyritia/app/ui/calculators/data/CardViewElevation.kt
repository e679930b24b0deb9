/*
 * Holds two elevation values, one for the focused state and one default.
 */
package com.cyritia.app.ui.calculators.data

data class CardViewElevation(
    val focus: Float,
    val default: Float,
)
