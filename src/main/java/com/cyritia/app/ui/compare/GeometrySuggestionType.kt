/*
 * Categories that a suggested geometry can be labeled with.
 */
package com.cyritia.app.ui.compare

enum class GeometrySuggestionType {
    BEST_CHOICE,
    HIGHER_FEED,
    LOWER_FEED
}
