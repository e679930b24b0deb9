/*
 * Holds one geometry for display, with an optional suggestion label.
 */
package com.cyritia.app.ui.compare

data class GeometryView(
    val suggestionType: GeometrySuggestionType?,
    val geometry: String,
    val applications: List<String>,
    val materials: List<Char>
)
