/*
 * Holds the same named input and output values as CalculationModel, as nullable Doubles that all
 * start as null. Unlike the model, it has no unit flag and no conversion. Whatever unit a value is
 * written in is the unit it is read back in.
 */
package com.cyritia.app.ui.calculators.data

class CalculatorState() {

    /**
     * These have no setters, so values are stored as given, never converted to metric the way
     * CalculationModel's setters convert them.
     */
    var zefpIn: Double? = null
    var feedPerToothIn: Double? = null
    var feedSpeedIn: Double? = null
    var depthOfCutIn: Double? = null
    var radialEngagementIn: Double? = null
    var lengthIn: Double? = null
    var cornerRadiusIn: Double? = null
    var kaprsIn: Double? = null
    var cuttingWidthIn: Double? = null
    var cuttingSpeedIn: Double? = null
    var rpmIn: Double? = null
    var feedPerRevolutionIn: Double? = null
    var cuttingDiameterIn: Double? = null
    var diameter1In: Double? = null
    var diameter2In: Double? = null
    var measuredDiameterPass1: Double? = null
    var measuredDiameterPass2: Double? = null
    var measuredDiameterPass3: Double? = null
    var widthOfGroowIn: Double? = null
    var cylDiamater: Double? = null
    var lengthOfCylinderIn: Double? = null
    var threadsPerInchIn: Double? = null
    var pitchIn: Double? = null

    /**
     * No getConvertedOutput exists here, so these results are returned in the same unit they were
     * stored in.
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
}
