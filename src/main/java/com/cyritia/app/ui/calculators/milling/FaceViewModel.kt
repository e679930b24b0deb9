/*
 * Face milling calculator view model: each input updates one held CalculatorState, which is
 * converted to a CalculationModel, run through dependent formulas, written back and posted. Unlike
 * the disc chain, a working diameter is derived first from cutting diameter, kaprsIn and depth of
 * cut, and that working diameter, not the cutting diameter, drives cutting speed and rpm. The
 * metric flag is read from preferences on each access, while units is fixed at construction. The
 * state object persists across calls until clear replaces it.
 */
package com.cyritia.app.ui.calculators.milling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.calculators.MillingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import javax.inject.Inject

@FragmentScope
class FaceViewModel @Inject constructor(private val preferences : MarketPreferences) : MillingViewModelBase(), FaceModel {

    /**
     * Set once in init from the preference at construction; a later preference change shows here
     * only if units is reassigned.
     */
    override lateinit var units : Units

    init {
        units = Units(isMetric)
    }

    private var millingCalculator = MillingCalculator()

    private val _millingFaceData = MutableLiveData<CalculatorState>()

    override val millingFaceData: LiveData<CalculatorState>
        get() = _millingFaceData
    /**
     * Mutated in place by doCalculations and replaced only by clear; this same instance is posted
     * each pass.
     */
    private var currentState = CalculatorState()

    override val isMetric: Boolean
        get() = preferences.isMetric

    override fun doCalculations(num : Double?, type : InputType) {

        // No copy is made, so whatever updateStateForInput and updateState store here carries into
        // the next call.
        val calculatorState = currentState
        updateStateForInput(calculatorState, type, num)

        val calculationModel = calculatorState.toCalcModel(isMetric)

        doFaceCalculations(calculationModel)

        calculationModel.updateState(calculatorState)

        // postValue delivers on the main thread; several posts before it runs leave observers with
        // only the last.
        _millingFaceData.postValue(calculatorState)
    }

    override fun clear() {
        // A new instance, so no earlier input survives; observers receive the empty state.
        currentState = CalculatorState()
        _millingFaceData.postValue(currentState)
    }

    /**
     * Needs cuttingDiameterIn, kaprsIn and depthOfCutIn; if any is null this method sets no
     * output.
     */
    private fun doFaceCalculations(calculationModel : CalculationModel) {
        if(calculationModel.cuttingDiameterIn != null && calculationModel.kaprsIn != null && calculationModel.depthOfCutIn != null) {

            // Assigned before every later step, which reads it back with !! as the diameter for
            // speed, rpm, chip thickness and removal rate.
            calculationModel.workingDiameterOut = millingCalculator.workingDiameter(
                calculationModel.cuttingDiameterIn!!,
                calculationModel.kaprsIn!!,
                calculationModel.depthOfCutIn!!)

            if(calculationModel.rpmIn != null) {
                calculationModel.cuttingSpeedOut = millingCalculator.cuttingSpeedFrom(calculationModel.workingDiameterOut!!, calculationModel.rpmIn!!)
            }

            if(calculationModel.cuttingSpeedIn != null) {
                calculationModel.rpmOut = millingCalculator.roundsPerMinuteFrom(calculationModel.workingDiameterOut!!, calculationModel.cuttingSpeedIn!!)
            }

            // Entered rpm wins over derived. Example: only cuttingSpeedIn given yields rpmOut
            // above, so both tests pass and rpm is rpmOut; with neither entered all later steps
            // are skipped.
            if((calculationModel.rpmIn ?: calculationModel.rpmOut) != null &&
                (calculationModel.cuttingSpeedIn ?: calculationModel.cuttingSpeedOut) != null) {

                val rpm = (calculationModel.rpmIn ?: calculationModel.rpmOut)!!

                // zefpIn is checked per step here because the outer test does not cover it;
                // without zefpIn no feed value is derived, so the block below runs only if both
                // feed values are entered.
                if(calculationModel.feedPerToothIn != null && calculationModel.zefpIn != null) {
                    calculationModel.feedSpeedOut = millingCalculator.feedSpeedMilling(calculationModel.feedPerToothIn!!, calculationModel.zefpIn!!, rpm)
                }

                if(calculationModel.feedSpeedIn != null && calculationModel.zefpIn != null) {
                    calculationModel.feedPerToothOut = millingCalculator.feedPerTooth(calculationModel.zefpIn!!, calculationModel.feedSpeedIn!!, rpm)
                }

                if((calculationModel.feedPerToothIn ?: calculationModel.feedPerToothOut) != null &&
                    (calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut) != null) {

                    val feedPerTooth = (calculationModel.feedPerToothIn ?: calculationModel.feedPerToothOut)!!
                    val feedSpeed = (calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut)!!

                    // kaprsIn is already non-null from the outer test, so this step hinges on
                    // radialEngagementIn.
                    if(calculationModel.kaprsIn != null && calculationModel.radialEngagementIn != null) {
                        calculationModel.equivalentChipThicknessOut = millingCalculator.eChipThicknessFace(
                            calculationModel.kaprsIn!!,
                            calculationModel.depthOfCutIn!!,
                            feedPerTooth,
                            calculationModel.radialEngagementIn!!,
                            calculationModel.workingDiameterOut!!)
                    }

                    if(calculationModel.radialEngagementIn != null) {
                        calculationModel.averageChipThicknessOut = millingCalculator.avgChipThicknessFace(
                            calculationModel.kaprsIn!!,
                            calculationModel.workingDiameterOut!!,
                            feedPerTooth,
                            calculationModel.radialEngagementIn!!)
                    }

                    // Depth of cut fills the argument position that cuttingWidthIn fills in the
                    // disc calculation of the same rate.
                    if(calculationModel.depthOfCutIn != null && calculationModel.radialEngagementIn != null) {
                        calculationModel.materialRemovalRateOut = millingCalculator.metalRemovalRateMilling(
                            calculationModel.depthOfCutIn!!,
                            feedSpeed,
                            calculationModel.radialEngagementIn!!)
                    }

                    if(calculationModel.depthOfCutIn != null &&
                        calculationModel.lengthIn != null &&
                        calculationModel.radialEngagementIn != null) {

                        // Uses both the cutting diameter and the derived working diameter.
                        calculationModel.avgMaterialRemovalRateOut = millingCalculator.avgMetalRemovalRateFace(
                            calculationModel.cuttingDiameterIn!!,
                            calculationModel.depthOfCutIn!!,
                            feedSpeed,
                            calculationModel.lengthIn!!,
                            calculationModel.radialEngagementIn!!,
                            calculationModel.workingDiameterOut!!)
                    }

                    // Needs only lengthIn here, whereas the disc cutting time also requires radial
                    // engagement.
                    if(calculationModel.lengthIn != null) {
                        calculationModel.cuttingTimeOut = millingCalculator.cuttingTimeFace(
                            calculationModel.cuttingDiameterIn!!,
                            calculationModel.workingDiameterOut!!,
                            feedSpeed,
                            calculationModel.lengthIn!!)
                    }
                }
            }
        }
    }
}
