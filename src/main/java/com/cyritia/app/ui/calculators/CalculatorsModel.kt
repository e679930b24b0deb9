/*
 * Exposes showReview as a SharedFlow of Booleans for observers to collect.
 */
package com.cyritia.app.ui.calculators

import kotlinx.coroutines.flow.SharedFlow

interface CalculatorsModel {
    val showReview :SharedFlow<Boolean>
}
