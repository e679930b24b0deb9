/*
 * Four constants naming the tracked app areas, one per usage counter.
 */
package com.cyritia.app.common.preferences

enum class AppReviewEnum {
    Product,
    Favorites,
    Comparison,
    Calculator
}
