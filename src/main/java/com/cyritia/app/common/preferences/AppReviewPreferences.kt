/*
 * Read-only view of four usage counters, one per AppReviewEnum value.
 */
package com.cyritia.app.common.preferences

interface AppReviewPreferences {
    val productViews: Int

    val favoritesInteractions: Int

    val comparisonInteractions: Int

    val calculatorInteractions: Int
}
