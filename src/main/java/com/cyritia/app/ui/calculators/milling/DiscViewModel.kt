/*
 * Disc milling calculator view model: each input updates one held CalculatorState, which is
 * converted to a CalculationModel, run through a chain of dependent milling formulas, written back
 * and posted to observers. Each output step runs only when its inputs, entered or derived earlier
 * in the same pass, are present. The metric flag is read from MarketPreferences on every access,
 * while units is built from it once at construction. The same state object is kept across calls
 * until clear replaces it.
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
class DiscViewModel @Inject constructor(private val preferences : MarketPreferences) : MillingViewModelBase(), DiscModel {

    /**
     * Set once in init from the preference at construction, so a later change to the metric
     * preference shows here only if units is reassigned.
     */
    override lateinit var units : Units

    init {
        units = Units(isMetric)
    }

    private var millingCalculator = MillingCalculator()

    private val _millingDiscData = MutableLiveData<CalculatorState>()

    override val millingDiscData: LiveData<CalculatorState>
        get() = _millingDiscData
    /**
     * Mutated in place by doCalculations and replaced only by clear; the same instance is posted
     * each pass.
     */
    private var currentState = CalculatorState()

    /**
     * Read on every access, so each pass converts with the current preference, unlike units.
     */
    override val isMetric: Boolean
        get() = preferences.isMetric

    override fun doCalculations(num : Double?, type : InputType) {

        // No copy is made, so whatever updateStateForInput and updateState store here persists
        // into the next call.
        val calculatorState = currentState
        updateStateForInput(calculatorState, type, num)

        val calculationModel = calculatorState.toCalcModel(isMetric)

        doDiscCalculations(calculationModel)

        calculationModel.updateState(calculatorState)

        // postValue hands the value to the main thread; if several posts land before it runs,
        // observers see only the last.
        _millingDiscData.postValue(calculatorState)
    }

    override fun clear() {
        // A new instance rather than reset fields, so nothing from earlier inputs survives into
        // later passes.
        currentState = CalculatorState()
        _millingDiscData.postValue(currentState)
    }

    /**
     * Fills output fields in dependency order; with cuttingDiameterIn or zefpIn null this method
     * sets no output at all.
     */
    private fun doDiscCalculations(calculationModel : CalculationModel) {
        if(calculationModel.cuttingDiameterIn != null &&
            calculationModel.zefpIn != null) {

            //Cutting speed formula and rpm formula
            if(calculationModel.rpmIn != null) {
                calculationModel.cuttingSpeedOut = millingCalculator.cuttingSpeedFrom(calculationModel.cuttingDiameterIn!!, calculationModel.rpmIn!!)
            }

            if(calculationModel.cuttingSpeedIn != null) {
                calculationModel.rpmOut = millingCalculator.roundsPerMinuteFrom(calculationModel.cuttingDiameterIn!!, calculationModel.cuttingSpeedIn!!)
            }

            // rpm prefers the entered value over the derived one. Example: rpmIn given and
            // cuttingSpeedIn null yields cuttingSpeedOut above, so both tests pass and rpm is
            // rpmIn; with neither entered the feed steps are skipped. The cutting speed value is
            // not used below, its check only gates this block.
            if((calculationModel.rpmIn ?: calculationModel.rpmOut) != null &&
                (calculationModel.cuttingSpeedIn ?: calculationModel.cuttingSpeedOut) != null) {
                val rpm = (calculationModel.rpmIn ?: calculationModel.rpmOut)!!

                // feedPerToothIn yields feedSpeedOut and feedSpeedIn yields feedPerToothOut;
                // zefpIn is already non-null from the outer test.
                if(calculationModel.feedPerToothIn != null) {
                    calculationModel.feedSpeedOut = millingCalculator.feedSpeedMilling(calculationModel.feedPerToothIn!!, calculationModel.zefpIn!!, rpm)
                }

                if(calculationModel.feedSpeedIn != null) {
                    calculationModel.feedPerToothOut = millingCalculator.feedPerTooth(calculationModel.zefpIn!!, calculationModel.feedSpeedIn!!, rpm)
                }

                if((calculationModel.feedPerToothIn ?: calculationModel.feedPerToothOut) != null&&
                    (calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut) != null) {

                    val feedPerTooth = (calculationModel.feedPerToothIn ?: calculationModel.feedPerToothOut)!!
                    val feedSpeed = (calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut)!!

                    // Every remaining step needs radialEngagementIn; cuttingWidthIn also gates
                    // equivalent chip thickness and both removal rates, and lengthIn gates average
                    // removal rate and cutting time.
                    if(calculationModel.cuttingWidthIn != null &&
                        calculationModel.radialEngagementIn != null) {

                        calculationModel.equivalentChipThicknessOut = millingCalculator.eChipThicknesDisc(
                            calculationModel.cuttingDiameterIn!!,
                            calculationModel.cuttingWidthIn!!,
                            feedPerTooth,
                            calculationModel.radialEngagementIn!!)
                    }

                    if(calculationModel.radialEngagementIn != null) {
                        calculationModel.averageChipThicknessOut = millingCalculator.avgChipThicknesDisc(
                            calculationModel.cuttingDiameterIn!!,
                            feedPerTooth,
                            calculationModel.radialEngagementIn!!)
                    }

                    if(calculationModel.cuttingWidthIn != null &&
                        calculationModel.radialEngagementIn != null) {

                        calculationModel.materialRemovalRateOut = millingCalculator.metalRemovalRateMilling(
                            calculationModel.cuttingWidthIn!!,
                            feedSpeed,
                            calculationModel.radialEngagementIn!!)
                    }

                    if(calculationModel.cuttingWidthIn != null &&
                        calculationModel.lengthIn != null &&
                        calculationModel.radialEngagementIn != null) {

                        calculationModel.avgMaterialRemovalRateOut = millingCalculator.avgMetalRemovalRateDisc(
                            calculationModel.cuttingDiameterIn!!,
                            calculationModel.cuttingWidthIn!!,
                            feedSpeed,
                            calculationModel.lengthIn!!,
                            calculationModel.radialEngagementIn!!)
                    }

                    if(calculationModel.lengthIn != null &&
                        calculationModel.radialEngagementIn != null) {

                        calculationModel.cuttingTimeOut = millingCalculator.cuttingTimeDisc(
                            calculationModel.cuttingDiameterIn!!,
                            calculationModel.radialEngagementIn!!,
                            feedSpeed,
                            calculationModel.lengthIn!!)
                    }
                }
            }
        }
    }
}
