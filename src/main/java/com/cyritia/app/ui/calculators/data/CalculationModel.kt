/*
 * Holds the inputs and results of a machining calculator and keeps every stored value in metric
 * units. When useMetric is false, most input setters pass the assigned value through
 * ImperialToMetricConverter before storing it. Output fields are stored as assigned, and callers
 * read them back through getConvertedOutput, which converts them to imperial when useMetric is
 * false. Because conversion happens only at assignment or read time, the current value of
 * useMetric decides what happens, so it should be set before any inputs are assigned.
 */
package com.cyritia.app.ui.calculators.data

import com.cyritia.app.ui.calculators.calculators.ImperialToMetricConverter
import com.cyritia.app.ui.calculators.calculators.MetricToImperialConverter

class CalculationModel {
    /**
     * No setter here, so zefpIn is stored exactly as given, whatever useMetric is.
     */
    var zefpIn: Double? = null

    var feedPerToothIn: Double? = null
        set(value) {
            // Conversion happens only at assignment, using useMetric as it is at that moment;
            // changing useMetric later does not re-convert values already stored, and assigning
            // null stores null. The initial null does not pass through this setter.
            field = convertInput(value, InputType.FEED_PER_TOOTH)
        }

    var feedSpeedIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.FEED_SPEED)
        }

    var depthOfCutIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.DEPTH_OF_CUT)
        }

    var radialEngagementIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.RADIAL_ENGAGEMENT)
        }

    var lengthIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.LENGTH)
        }

    var cornerRadiusIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.CORNER_RADIUS)
        }

    var kaprsIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.KAPRS)
        }

    var cuttingWidthIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.CUTTING_WIDTH)
        }

    var cuttingSpeedIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.CUTTING_SPEED)
        }

    /**
     * Like zefpIn, rpmIn has no converting setter and is always stored unchanged.
     */
    var rpmIn: Double? = null

    var feedPerRevolutionIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.FEED_PER_REVOLUTION)
        }

    var cuttingDiameterIn: Double? = null
        set(value) {
            field = convertInput(value, InputType.CUTTING_DIAMETER)
        }

    var diameter1In: Double? = null
        set(value) {
            field = convertInput(value, InputType.D1)
        }

    var diameter2In: Double? = null
        set(value) {
            field = convertInput(value, InputType.D2)
        }

    var measuredDiameterPass1: Double? = null  //  MEASURED_DIAMETER_PASS1
        set(value) {
            field = convertInput(value, InputType.MEASURED_DIAMETER_PASS1)
        }

    var measuredDiameterPass2: Double? = null      //MEASURED_DIAMETER_PASS2
        set(value) {
            field = convertInput(value, InputType.MEASURED_DIAMETER_PASS2)
        }

    var measuredDiameterPass3: Double? = null      //MEASURED_DIAMETER_PASS3
        set(value) {
            field = convertInput(value, InputType.MEASURED_DIAMETER_PASS3)
        }

    var widthOfGroowIn: Double? = null //WIDTH_OF_GROOVE
        set(value) {
            field = convertInput(value, InputType.WIDTH_OF_GROOVE)
        }

    var cylDiamater: Double? = null
        set(value) {
            // Converted with the CUTTING_DIAMETER type, the same conversion cuttingDiameterIn
            // uses.
            field = convertInput(value, InputType.CUTTING_DIAMETER)
        }

    var lengthOfCylinderIn: Double? = null   //  LENGTH_OF_CYLINDER
        set(value) {
            field = convertInput(value, InputType.LENGTH_OF_CYLINDER)
        }

    var threadsPerInchIn: Double? = null  //THREADS_PER_INCH
        set(value) {
            field = convertInput(value, InputType.THREADS_PER_INCH)
        }

    var pitchIn: Double? = null //PITCH
        set(value) {
            field = convertInput(value, InputType.PITCH)
        }

    /**
     * No setter converts these results; they are stored as assigned and converted only when read
     * through getConvertedOutput.
     */
    var cuttingSpeedOut: Double? = null
    var rpmOut: Double? = null
    var feedSpeedOut: Double? = null
    var feedPerToothOut: Double? = null
    var equivalentChipThicknessOut: Double? = null
    var averageChipThicknessOut: Double? = null
    var materialRemovalRateOut: Double? = null
    var avgMaterialRemovalRateOut: Double? = null
    var cuttingTimeOut: Double? = null
    var workingDiameterOut: Double? = null    // WORKING DIAMETER
    var feedPerRevolutionOut: Double? = null    // Feed per Revolution
    var cuttingSpeedMin: Double? = null
    var cuttingSpeedMax: Double? = null
    var rpmMin: Double? = null
    var rpmMax: Double? = null
    var depthOfGroove: Double? = null   // Depth of groove
    var diameterProgrammedAt1: Double? = null
    var diameterProgrammedAt2: Double? = null
    var diameterProgrammedAt3: Double? = null
    var deviation: Double? = null
    var threadsPerInchOut: Double? = null
    var pitchOut: Double? = null

    /**
     * Read on every converting setter and every getConvertedOutput call, so flipping it affects
     * later assignments and reads only.
     */
    var useMetric: Boolean

    constructor(useMetric: Boolean) {
        this.useMetric = useMetric
    }

    /**
     * A single instance of each converter is created per model and reused for every field.
     */
    private val toImperial = MetricToImperialConverter()
    private val toMetric = ImperialToMetricConverter()


    // Outputs are computed in metric; converted to imperial when metric is off
    fun getConvertedOutput(number: Double?, type: OutPutType): Double? {
        // A null number returns null without conversion; otherwise the type argument selects which
        // metric-to-imperial conversion convertOutput applies.
        return number?.let {
            when (useMetric) {
                true -> it
                false -> toImperial.convertOutput(it, type)
            }
        }
    }

    // Inputs are stored in metric units
    private fun convertInput(number: Double?, type: InputType): Double? {
        // This mirrors getConvertedOutput on the input side: null stays null, metric values are
        // kept unchanged, and imperial values go through convertInput with the given type.
        return number?.let {
            when (useMetric) {
                true -> it
                false -> toMetric.convertInput(it, type)
            }
        }
    }
}
