/*
 * Computes grooving times, groove depth and removal rates from two diameters, feed and speed.
 * cuttingTimeVc is the only function that calls another: it divides a removed volume by
 * metalRemovalRate.
 */
package com.cyritia.app.ui.calculators.calculators

import kotlin.math.PI
import kotlin.math.pow

class GroovingCalculator : BaseCalculator() {

    /**
     * Subtracts the disc volume at diameter2 from the one at diameter1, each π·(d/2)²·width/1000,
     * and divides by the removal rate. A diameter2 larger than diameter1 gives a negative time.
     */
    fun cuttingTimeVc(diameter1: Double, diameter2: Double, cuttingSpeed: Double, widthOfGroove: Double, feedPerRevolution: Double): Double {
        val metalRemovalRate = metalRemovalRate(cuttingSpeed, widthOfGroove, feedPerRevolution)
        val areaDiam1 = (PI * (diameter1/2).pow(2) * widthOfGroove) / 1000
        val areaDiam2 = (PI * (diameter2/2).pow(2) * widthOfGroove) / 1000
        return (areaDiam1 - areaDiam2) / metalRemovalRate
    }

    fun cuttingTimeLongitudinal(lengthOfCyl: Double, feedPerRevolution: Double, rpm: Double): Double {
        return lengthOfCyl / (feedPerRevolution * rpm)
    }

    fun cuttingTimeRpm(diameter1: Double, diameter2: Double, feedPerRevolution: Double, rpm: Double): Double {
        // Radial depth over radial feed per minute; example: 50 to 40 at 0.1 per rev and 500 rpm
        // gives 10/(2*0.1*500) = 0.1.
        return (diameter1 - diameter2) / (2 * feedPerRevolution * rpm)
    }

    fun depthOfGroove(diameter1: Double, diameter2: Double): Double {
        return (diameter1 - diameter2) / 2
    }

    fun metalRemovalRate(cuttingSpeed: Double, widthOfGroove: Double, feedPerRevolution: Double) =
        cuttingSpeed * widthOfGroove * feedPerRevolution

    fun metalRemovalRateLongitudinal(cuttingSpeed: Double, depthOfCut: Double, feedPerRevolution: Double) =
        (cuttingSpeed * depthOfCut * feedPerRevolution)
}
