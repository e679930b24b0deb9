/*
 * Holds the speed and feed relations that the specific calculators inherit; every function is
 * plain Double arithmetic.
 */
package com.cyritia.app.ui.calculators.calculators

import kotlin.math.PI

open class BaseCalculator {
    /**
     * Example: a diameter of 10 at 1000 rpm gives 10*1000*π/1000 ≈ 31.4, and
     * roundsPerMinuteFrom(10, 31.4) inverts this back to about 1000.
     */
    fun cuttingSpeedFrom(diameter: Double, roundsPerMinute: Double): Double {
        return (diameter * roundsPerMinute * PI) / 1000
    }

    fun feedPerRevolution(rpm: Double, feedSpeed: Double): Double {
        return feedSpeed / rpm
    }

    fun feedSpeed(rpm: Double, feedPerRevolution: Double): Double {
        return (rpm * feedPerRevolution)
    }

    fun roundsPerMinuteFrom(diameter: Double, cuttingSpeed: Double): Double {
        return (cuttingSpeed * 1000) / (diameter * PI)
    }
}
