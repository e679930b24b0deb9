/*
 * Constant integer limits, paired by name with the four usage counters.
 */
@file:JvmName("AppReviewPreferencesKt")

package com.cyritia.app.common.preferences

const val productViewsThreshold = 7
const val favoritesInteractionsThreshold = 10
const val comparisonInteractionsThreshold = 5
const val calculatorThreshold = 7
