/*
 * Describes one grade with an optional GradeSuggestionType label and material characters.
 */
package com.cyritia.app.ui.compare

data class GradeView(
    val suggestionType: GradeSuggestionType?,
    val grade: String,
    val gradeType: String,
    val materials: List<Char>
)
