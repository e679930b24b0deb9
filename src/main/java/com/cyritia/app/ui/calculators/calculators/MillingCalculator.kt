/*
 * Computes chip thickness, removal rate, cutting time and feed for shoulder, face and disc
 * milling. The chip-thickness functions first find an engagement arc length, turn the feed per
 * tooth into an angle in degrees, and convert that angle to radians before applying a
 * shape-specific formula. The average removal-rate functions scale metalRemovalRateMilling by the
 * share of time spent on the programmed length alone, using the matching cuttingTime function. No
 * state is kept, so the functions can be called in any order.
 */
package com.cyritia.app.ui.calculators.calculators

import kotlin.math.PI
import kotlin.math.sqrt

class MillingCalculator : BaseCalculator() {

    //---------------------SHOULDER AND FACE MILLING-------------------------------
    fun eChipThicknessShoulder(
        cuttingDiameter: Double,
        depthOfCut: Double,
        feedPerTooth: Double,
        cornerRadius: Double,
        radialEngagment: Double

    ): Double {
        val rightAngle = Math.toRadians(90.0)
        // The second acos argument simplifies to 1, so that term is 0 and the arc is
        // acos((D−2ae)/D)·π·D. An ae outside 0..D puts the first argument outside −1..1 and gives
        // NaN.
        val arcLengh =
            ((Math.acos(((2 * ((cuttingDiameter - radialEngagment) / 2)) - radialEngagment) / cuttingDiameter) - Math.acos(
                ((2 * ((cuttingDiameter - radialEngagment) / 2)) + radialEngagment) / cuttingDiameter
            )) * PI * cuttingDiameter)
        // Example: D=10, ae=5, fz=0.1 gives an arc of π/2·π·10 ≈ 49.35 and 360*0.1*5/49.35 ≈ 3.65
        // degrees.
        val degrees = ((360 * feedPerTooth * radialEngagment) / arcLengh)

        // With ap=2, corner radius 0.8 and 0.0637 rad, the result is
        // 0.1273/(1.2+(1.5708+0.0318)*0.8) ≈ 0.0513.
        return depthOfCut * (Math.toRadians(degrees)) / (depthOfCut - cornerRadius + (rightAngle + (Math.toRadians(
            degrees
        ) / 2)) * cornerRadius)
    }

    fun avgChipThicknessShoulder(
        cuttingDiameter: Double,
        feedPerTooth: Double,
        radialEngagment: Double
    ): Double {
        val rightAngle = Math.toRadians(90.0)
        val arcLengh =
            ((Math.acos(((2 * ((cuttingDiameter - radialEngagment) / 2)) - radialEngagment) / cuttingDiameter) - Math.acos(
                ((2 * ((cuttingDiameter - radialEngagment) / 2)) + radialEngagment) / cuttingDiameter
            )) * PI * cuttingDiameter)
        // Since sin(90°) is 1, the result is just the angle in radians: 0.0637 for the shoulder
        // example above.
        return ((360 * feedPerTooth * radialEngagment) / arcLengh).let {
            (Math.toRadians(it) * Math.sin(
                rightAngle
            ))
        }
    }

    fun eChipThicknessFace(
        kaprs: Double,
        depthOfCut: Double,
        feedPerTooth: Double,
        radialEngagment: Double,
        workingDiameter: Double
    ): Double {
        // Requires ae ≤ workingDiameter, or asin returns NaN; ae=50, Dw=100 gives 2·(π/6)·π·100 ≈
        // 329.0.
        val arcLenght =
            (2 * (Math.asin(radialEngagment / workingDiameter) * PI) * workingDiameter)
        val degrees = ((360 * feedPerTooth * radialEngagment) / arcLenght)
        // The depth of cut is stretched by 1/sin(kaprs), so a smaller entering angle enlarges the
        // denominator and thins the chip.
        return depthOfCut * (Math.toRadians(degrees)) / ((depthOfCut) / Math.sin(Math.toRadians(kaprs)) + (Math.toRadians(
            degrees
        )))
    }

    fun avgChipThicknessFace(
        kaprs: Double,
        workingDiameter: Double,
        feedPerTooth: Double,
        radialEngagment: Double
    ): Double {
        // Example: fz=0.2, ae=50, Dw=100 gives 10.94° ≈ 0.191 rad, times sin 45° ≈ 0.135.
        return ((360 * feedPerTooth * radialEngagment) / (2 * (Math.asin(radialEngagment / workingDiameter) * PI) * workingDiameter)).let {
            (Math.toRadians(
                it
            ) * Math.sin(Math.toRadians(kaprs)))
        }
    }

    fun avgMetalRemovalRateShoulder(
        cuttingDiameter: Double,
        depthOfCut: Double,
        feedSpeed: Double,
        length: Double,
        radialEngagment: Double
    ): Double {

        // The feed speed cancels out, so the factor is L/(L+D): L=100 and D=20 keep 0.833 of the
        // full rate.
        val cuttingTime1 = length / feedSpeed
        val cuttingTime2 = cuttingTimeShoulder(cuttingDiameter, feedSpeed, length)
        return metalRemovalRateMilling(depthOfCut, feedSpeed, radialEngagment) * (cuttingTime1 / cuttingTime2)
    }

    fun avgMetalRemovalRateFace(
        cuttingDiameter: Double,
        depthOfCut: Double,
        feedSpeed: Double,
        length: Double,
        radialEngagment: Double,
        workingDiameter: Double
    ): Double {

        val cuttingTime1 = length / feedSpeed
        // Here the run-in is the mean of the working and cutting diameters, so the factor is
        // L/(L+(Dw+Dc)/2).
        val cuttingTime2 = cuttingTimeFace(cuttingDiameter, workingDiameter, feedSpeed, length)
        return metalRemovalRateMilling(depthOfCut, feedSpeed, radialEngagment) * (cuttingTime1 / cuttingTime2)
    }

    fun workingDiameter(cuttingDiameter: Double, kaprs: Double, depthOfCut: Double): Double {
        // An entering angle of 90° adds almost nothing; Dc=50, 45° and ap=2 give 50+2*2/1 = 54. At
        // 0° the tangent is 0 and the result is Infinity.
        return cuttingDiameter + 2 * (depthOfCut / Math.tan(Math.toRadians(kaprs)))
    }
    //---------------------SHOULDER AND FACE MILLING-------------------------------

    //---------------------DISC MILLING-------------------------------

    fun eChipThicknesDisc(
        cuttingDiameter: Double,
        cuttingWidth: Double,
        feedPerTooth: Double,
        radialEngagment: Double
    ): Double {
        val arcLengh =
            ((Math.acos(((2 * ((cuttingDiameter - radialEngagment) / 2)) - radialEngagment) / cuttingDiameter) - Math.acos(
                ((2 * ((cuttingDiameter - radialEngagment) / 2)) + radialEngagment) / cuttingDiameter
            )) * PI * cuttingDiameter)
        val degrees = ((360 * feedPerTooth * radialEngagment) / arcLengh)

        // Same arc and angle as the shoulder case, but the cutting width replaces the depth of
        // cut: w·θ/(w+2θ).
        return cuttingWidth * (Math.toRadians(degrees)) / (cuttingWidth + 2 * (Math.toRadians(degrees)))
    }

    fun avgChipThicknesDisc(
        cuttingDiameter: Double,
        feedPerTooth: Double,
        radialEngagment: Double
    ): Double {
        // Written as π/2 rather than toRadians(90.0); sin is still 1.
        val rightAngle = Math.PI / 2.0
        val arcLengh =
            ((Math.acos(((2 * ((cuttingDiameter - radialEngagment) / 2)) - radialEngagment) / cuttingDiameter) - Math.acos(
                ((2 * ((cuttingDiameter - radialEngagment) / 2)) + radialEngagment) / cuttingDiameter
            )) * PI * cuttingDiameter)
        return ((360 * feedPerTooth * radialEngagment) / arcLengh).let {
            (Math.toRadians(it) * Math.sin(
                rightAngle
            ))
        }
    }

    fun avgMetalRemovalRateDisc(
        cuttingDiameter: Double,
        cuttingWidth: Double,
        feedSpeed: Double,
        length: Double,
        radialEngagement: Double
    ): Double {
        val cuttingTime1 = length / feedSpeed
        val cuttingTime2 = cuttingTimeDisc(cuttingDiameter, radialEngagement, feedSpeed, length)
        // The cutting width is passed in the depthOfCut slot, so the rate is width·ae·vf/1000.
        return metalRemovalRateMilling(
            cuttingWidth,
            feedSpeed,
            radialEngagement
        ) * (cuttingTime1 / cuttingTime2)
    }
    //----------------------DISC MILLING------------------------------

    fun cuttingTimeDisc(
        cuttingDiameter: Double,
        radialEngagement: Double,
        feedSpeed: Double,
        length: Double
    ): Double {
        // sqrt(ae·(D−ae)) is the run-in; D=100, ae=10 gives 30, and L=100 with vf=300 gives
        // 130/300 ≈ 0.433. An ae above D gives NaN.
        return (length + (sqrt(radialEngagement * (cuttingDiameter - radialEngagement)))) / feedSpeed
    }

    fun cuttingTimeFace(
        cuttingDiameter: Double,
        workingDiameter: Double,
        feedSpeed: Double,
        length: Double
    ): Double {
        return (length + ((workingDiameter + cuttingDiameter) / 2)) / feedSpeed
    }

    fun cuttingTimeShoulder(cuttingDiameter: Double, feedSpeed: Double, length: Double): Double {
        // Adds one full cutting diameter of travel to the length.
        return (length + cuttingDiameter) / feedSpeed
    }

    fun feedPerTooth(numOfTeeths: Double, feedSpeed: Double, rpm: Double): Double {
        // Example: 400/(1000*4) = 0.1 per tooth; feedSpeedMilling multiplies it back.
        return (feedSpeed / (rpm * numOfTeeths))
    }

    fun feedSpeedMilling(feedPerTooth: Double, numOfTeeths: Double, rpm: Double) =
        (feedPerTooth * numOfTeeths * rpm)

    /**
     * With depths in mm and feed in mm/min, dividing by 1000 turns mm³ into cm³ per minute.
     */
    fun metalRemovalRateMilling(depthOfCut: Double, feedSpeed: Double, radialEngagment: Double) =
        (depthOfCut * radialEngagment * feedSpeed) / 1000
}
