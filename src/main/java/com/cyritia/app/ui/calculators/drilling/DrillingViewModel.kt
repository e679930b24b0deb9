/*
 * Keeps the drilling calculator's entered values and derived results in one CalculatorState and
 * publishes that state through LiveData. Each doCalculations call writes one input and clears any
 * conflicting values. It then converts the state to a CalculationModel, derives the outputs it
 * can, copies them back and posts the state. clear swaps in a blank state.
 */
package com.cyritia.app.ui.calculators.drilling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import com.cyritia.app.ui.calculators.calculators.DrillingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units

import javax.inject.Inject

@FragmentScope
class DrillingViewModel @Inject constructor(private val preferences: MarketPreferences) : DrillingModel {
    private val _drillingIndexableData = MutableLiveData<CalculatorState>()
    private var currentState = CalculatorState()

    private var drillingCalculator = DrillingCalculator()
    override fun getDrillingIndexData(): LiveData<CalculatorState> = _drillingIndexableData
    /**
     * Built once at construction from the preference. Unlike isMetric(), it is not re-read on
     * later calls unless reassigned.
     */
    override lateinit var units: Units
    override fun isMetric(): Boolean = preferences.isMetric

    init {
        units = Units(isMetric())
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun doCalculations(
        num: Double?,
        type: InputType
    ) {
        // The current state is edited in place; clear replaces it with a blank one.
        val state = currentState
        // Cutting speed and rpm are alternatives, and so are feed per revolution and feed speed. A
        // non-null entry clears its partner input, while a null entry leaves the partner alone.
        // Each of these entries also drops the old derived output for its own quantity. Diameter
        // and length have no partner, and any other input type only triggers a recalculation.
        when (type) {
            InputType.CUTTING_DIAMETER -> {
                state.cuttingDiameterIn = num
            }
            InputType.CUTTING_SPEED -> {
                state.cuttingSpeedIn = num
                if (num != null) {
                    state.rpmIn = null
                }
                state.cuttingSpeedOut = null
            }
            InputType.RPM -> {
                state.rpmIn = num
                if (num != null) {
                    state.cuttingSpeedIn = null
                }
                state.rpmOut = null
            }
            InputType.FEED_PER_REVOLUTION -> {
                state.feedPerRevolutionIn = num
                if (num != null) {
                    state.feedSpeedIn = null
                }
                state.feedPerRevolutionOut = null
            }
            InputType.FEED_SPEED -> {
                state.feedSpeedIn = num
                if (num != null) {
                    state.feedPerRevolutionIn = null
                }
                state.feedSpeedOut = null
            }
            InputType.LENGTH -> {
                state.lengthIn = num
            }
            else -> {
            }
        }
        // The model is rebuilt for the current isMetric() value on every call, then calculated and
        // written back into the same state.
        val calculationModel = state.toCalcModel(isMetric())
        doDrillingCalculations(calculationModel)
        calculationModel.updateState(state)
        // postValue allows calling off the main thread. Observers receive this same object, which
        // later calls keep editing until clear.
        _drillingIndexableData.postValue(state)
    }

    override fun clear() {
        // A new instance, so later edits go to it rather than to the state already posted.
        currentState = CalculatorState()
        _drillingIndexableData.postValue(currentState)
    }

    /**
     * Fills outputs in dependency order: cutting speed or rpm first, then the feed pair, then
     * removal rate and cutting time. Nothing is computed without a diameter. Example: diameter 10
     * and cutting speed 100 with rpmIn null gives rpmOut, which is then used as rpm below.
     */
    private fun doDrillingCalculations(calculationModel: CalculationModel) {
        if (calculationModel.cuttingDiameterIn != null) {
            // if rpmIn is set calculate cuttingSpeedOut
            if (calculationModel.rpmIn != null) {
                calculationModel.cuttingSpeedOut = drillingCalculator.cuttingSpeedFrom(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.rpmIn!!
                )
            }
            // if cuttingSpeed In is set calculate rpmOut
            if (calculationModel.cuttingSpeedIn != null) {
                calculationModel.rpmOut = drillingCalculator.roundsPerMinuteFrom(
                    calculationModel.cuttingDiameterIn!!,
                    calculationModel.cuttingSpeedIn!!
                )
            }

            // Prefers the entered value and falls back to the one derived just above.
            val rpm = calculationModel.rpmIn ?: calculationModel.rpmOut
            val cuttingSpeed = calculationModel.cuttingSpeedIn ?: calculationModel.cuttingSpeedOut

            if (rpm != null && cuttingSpeed != null) {

                // if rpm and FPR are given, calculate feed speed
                if (calculationModel.feedPerRevolutionIn != null) {
                    calculationModel.feedSpeedOut = drillingCalculator.feedSpeed(
                        rpm,
                        calculationModel.feedPerRevolutionIn!!
                    )
                }

                // if rpm and feed speed are given calculate FPR
                if (calculationModel.feedSpeedIn != null) {
                    calculationModel.feedPerRevolutionOut = drillingCalculator.feedPerRevolution(
                        rpm,
                        calculationModel.feedSpeedIn!!
                    )
                }
                // Same entered-first fallback as rpm; feedSpeedOut is only set above when feed per
                // revolution was entered.
                val feedSpeed = calculationModel.feedSpeedIn ?: calculationModel.feedSpeedOut

                // Both outputs wait for a length, even though the removal rate call takes only
                // diameter and feed speed.
                if (feedSpeed != null && calculationModel.lengthIn != null) {
                    calculationModel.materialRemovalRateOut =
                        drillingCalculator.metalRemovalRateDrillingIndex(
                            cuttingDiameter = calculationModel.cuttingDiameterIn!!,
                            feedSpeed = feedSpeed
                        )
                    calculationModel.cuttingTimeOut = drillingCalculator
                        .cuttingTimeDrillingIndex(
                            feedSpeed = feedSpeed,
                            length = calculationModel.lengthIn!!
                        )
                }
            }
        }
    }
}
