/*
 * Adds the drilling metal-removal rate and the drilling time on top of the shared feed and speed
 * functions.
 */
package com.cyritia.app.ui.calculators.calculators

import kotlin.math.PI
import kotlin.math.pow

class DrillingCalculator : BaseCalculator() {

    fun metalRemovalRateDrillingIndex(cuttingDiameter: Double, feedSpeed: Double): Double {
        // Feed speed times the hole area π·d²/4, divided by a further 1000.
        return (feedSpeed * PI * cuttingDiameter.pow(2)) / 4000
    }

    fun cuttingTimeDrillingIndex(feedSpeed: Double, length: Double) = length / feedSpeed
}
