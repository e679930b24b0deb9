/*
 * Runs the shoulder milling calculator. Each edit is folded into one mutable CalculatorState. That
 * state is turned into a CalculationModel built with the current metric setting, run through a
 * chain of MillingCalculator formulas, written back and posted through LiveData. The formulas are
 * gated in stages: cutting diameter and zefp first, then rpm and cutting speed, then feed per
 * tooth and feed speed, and only after those the chip thickness, removal rate and cutting time
 * outputs. clear swaps in a fresh state, dropping earlier inputs.
 */
package com.cyritia.app.ui.calculators.milling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import com.cyritia.app.ui.calculators.calculators.MillingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units
import javax.inject.Inject

@FragmentScope
class ShoulderViewModel @Inject constructor(
    private val preferences: MarketPreferences
) : MillingViewModelBase(), ShoulderModel {
    /**
     * Set once in init from the preference. A later change of the metric setting is not reflected
     * here, while isMetric reads the preference on every access.
     */
    override lateinit var units: Units
    private var millingCalculator = MillingCalculator()

    private val _millingShoulderData = MutableLiveData<CalculatorState>()
    override val millingShoulderData: LiveData<CalculatorState>
        get() = _millingShoulderData
    /**
     * doCalculations mutates this object in place and posts the same instance each time until
     * clear replaces it.
     */
    private var currentState = CalculatorState()

    init {
        units = Units(isMetric)
    }

    override val isMetric: Boolean get() = preferences.isMetric

    /**
     * Each call starts from the current state, which clear replaces with a fresh one, so
     * earlier inputs persist between edits.
     */
    override fun doCalculations(num: Double?, type: InputType) {
        val calculatorState = currentState
        updateStateForInput(calculatorState, type, num)
        // The model is built after the input is applied, so the formulas see the new value
        // together with every earlier input.
        val calcModel = calculatorState.toCalcModel(isMetric)

        doShoulderCalculations(calcModel)

        // Copying the model back after the formulas run is what carries this run's results into
        // the posted state.
        calcModel.updateState(calculatorState)

        // postValue may be called from any thread. If several posts land before the main thread
        // runs, observers get only the last, which here is the same object anyway.
        _millingShoulderData.postValue(calculatorState)
    }

    override fun clear() {
        currentState = CalculatorState()
        // Posting the empty state lets observers reset their fields right away.
        _millingShoulderData.postValue(currentState)
    }

    /**
     * Nothing is computed unless both cutting diameter and zefp are set. Each later stage returns
     * early when its inputs are incomplete, leaving every output past that point untouched.
     */
    private fun doShoulderCalculations(calculationModel: CalculationModel) {
        if (calculationModel.cuttingDiameterIn == null || calculationModel.zefpIn == null) return
        // If both rpm and cutting speed are entered, each produces the other's output, and neither
        // input is overwritten.
        if (calculationModel.rpmIn != null) {
            calculationModel.cuttingSpeedOut =
                millingCalculator.cuttingSpeedFrom(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.rpmIn!!
                )
        }

        if (calculationModel.cuttingSpeedIn != null) {
            calculationModel.rpmOut =
                millingCalculator.roundsPerMinuteFrom(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.cuttingSpeedIn!!
                )
        }

        // Entered values win over computed ones. For example, with diameter, zefp and a cutting
        // speed of 200 entered but no rpm, rpm comes from the rpmOut just computed from 200, and
        // cuttingSpeed is the entered 200.
        val rpm = calculationModel.rpmIn ?: calculationModel.rpmOut
        val cuttingSpeed = calculationModel.cuttingSpeedIn ?: calculationModel.cuttingSpeedOut

        // cuttingSpeed serves only as this gate; the feed formulas below take rpm.
        if (rpm == null || cuttingSpeed == null) return

        // main calc
        if (calculationModel.feedPerToothIn != null) {
            calculationModel.feedSpeedOut =
                millingCalculator.feedSpeedMilling(
                    calculationModel.feedPerToothIn!!,
                    calculationModel.zefpIn!!,
                    rpm
                )
        }

        // Feed per tooth and feed speed mirror rpm and cutting speed: each input yields the other
        // as output, using the rpm resolved above.
        if (calculationModel.feedSpeedIn != null) {
            calculationModel.feedPerToothOut =
                millingCalculator.feedPerTooth(
                    calculationModel.zefpIn!!,
                    calculationModel.feedSpeedIn!!,
                    rpm
                )
        }

        val feedPerTooth = calculationModel.feedPerToothIn ?: calculationModel.feedPerToothOut
        val feedSpeed = calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut

        // From here on, the formulas use the resolved feedPerTooth or feedSpeed, so a computed
        // value stands in for one that was not entered.
        if (feedPerTooth == null || feedSpeed == null) return

        // Equivalent chip thickness also needs depth of cut, corner radius and radial engagement.
        // If any of them is missing, its output stays as it was.
        if (calculationModel.depthOfCutIn != null && calculationModel.cornerRadiusIn != null && calculationModel.radialEngagementIn != null) {
            calculationModel.equivalentChipThicknessOut =
                millingCalculator.eChipThicknessShoulder(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.depthOfCutIn!!,
                    feedPerTooth,
                    calculationModel.cornerRadiusIn!!,
                    calculationModel.radialEngagementIn!!
                )
        }

        if (calculationModel.radialEngagementIn != null) {
            calculationModel.averageChipThicknessOut =
                millingCalculator.avgChipThicknessShoulder(
                    calculationModel.cuttingDiameterIn!!,
                    feedPerTooth,
                    calculationModel.radialEngagementIn!!
                )
        }

        if (calculationModel.depthOfCutIn != null && calculationModel.radialEngagementIn != null) {
            calculationModel.materialRemovalRateOut =
                millingCalculator.metalRemovalRateMilling(
                    calculationModel.depthOfCutIn!!,
                    feedSpeed,
                    calculationModel.radialEngagementIn!!
                )
        }

        // Average removal rate needs length on top of the inputs the plain removal rate uses.
        if (calculationModel.depthOfCutIn != null && calculationModel.lengthIn != null && calculationModel.radialEngagementIn != null) {
            calculationModel.avgMaterialRemovalRateOut =
                millingCalculator.avgMetalRemovalRateShoulder(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.depthOfCutIn!!,
                    feedSpeed,
                    calculationModel.lengthIn!!,
                    calculationModel.radialEngagementIn!!
                )
        }

        // Cutting time needs only length beyond the diameter and the feed speed already resolved.
        if (calculationModel.lengthIn != null) {
            calculationModel.cuttingTimeOut =
                millingCalculator.cuttingTimeShoulder(
                    calculationModel.cuttingDiameterIn!!,
                    feedSpeed,
                    calculationModel.lengthIn!!
                )
        }
    }
}
