/*
 * Lists the labels a grade suggestion can carry; GradeView holds one or null.
 */
package com.cyritia.app.ui.compare

enum class GradeSuggestionType {
    BEST_CHOICE,
    HIGHER_WEAR_RESISTANCE,
    HIGHER_TOUGHNESS,
    HIGHER_SPEED_CAPABILITY,
    UNIVERSAL
}
