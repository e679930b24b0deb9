/*
 * Holds the inputs of a grooving calculator, works out its results and publishes them to
 * observers. Each call to doCalculations stores one entered value in a single shared
 * CalculatorState. It then converts that state with the current metric flag, has
 * doGroovingCalculations fill in the outputs, writes them back and posts the state. clear swaps in
 * a fresh state, so later entries start empty.
 */
package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.calculators.GroovingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import javax.inject.Inject

@FragmentScope
class GroovingViewModel @Inject constructor(
    private val preferences: MarketPreferences
) : GroovingModel {

    /**
     * Set once in init from the preference. doCalculations reads isMetric() again on each call, so
     * a later preference change reaches the conversion but not this field.
     */
    override lateinit var units: Units

    private var groovingCalculator: GroovingCalculator = GroovingCalculator()
    private val _groovingData = MutableLiveData<CalculatorState>()
    override val groovingData: LiveData<CalculatorState>
        get() = _groovingData
    /**
     * Mutated in place by doCalculations, so values accumulate across calls. Only clear replaces
     * the object.
     */
    private var currentState = CalculatorState()

    init {
        units = Units(isMetric())
    }

    override fun isMetric(): Boolean = preferences.isMetric

    /**
     * postValue hands the value over asynchronously, so observers see the empty state after this
     * returns.
     */
    override fun clear() {
        currentState = CalculatorState()
        _groovingData.postValue(currentState)
    }

    /**
     * Passing null for a field erases it. For cutting speed or RPM, null also skips clearing the
     * alternative input. Any other input type changes nothing, but the state is still recalculated
     * and posted.
     */
    override fun doCalculations(num: Double?, type: InputType) {
        val input = currentState
        // Cutting speed and RPM are alternative inputs; entering one clears the other
        when (type) {
            InputType.D1 -> input.diameter1In = num
            InputType.D2 -> input.diameter2In = num
            InputType.CUTTING_SPEED -> {
                input.cuttingSpeedIn = num
                // Entering a non-null cutting speed clears RPM, and entering RPM clears cutting
                // speed. After any call, at most one of the two is set.
                if (num != null) {
                    input.rpmIn = null
                    input.cuttingSpeedMax = null
                    input.cuttingSpeedMin = null
                }
            }
            InputType.RPM -> {
                input.rpmIn = num
                if (num != null) {
                    input.cuttingSpeedIn = null
                    input.rpmMax = null
                    input.rpmMin = null
                }
            }
            InputType.FEED_PER_REVOLUTION -> input.feedPerRevolutionIn = num
            InputType.WIDTH_OF_GROOVE -> input.widthOfGroowIn = num
            else -> {
            }
        }
        // The order matters here. Posting before updateState would publish the outputs of the
        // previous calculation.
        val calcInput = input.toCalcModel(isMetric())
        doGroovingCalculations(calcInput)
        calcInput.updateState(input)
        _groovingData.postValue(input)
    }

    private fun doGroovingCalculations(calculatorInput: CalculationModel) {
        // Every result needs both diameters. The other inputs only unlock more outputs: RPM gives
        // a cutting-speed range, and cutting speed gives an RPM range.
        if (calculatorInput.diameter1In != null && calculatorInput.diameter2In != null) {
            calculatorInput.depthOfGroove = groovingCalculator.depthOfGroove(
                calculatorInput.diameter1In!!, calculatorInput.diameter2In!!
            )
            if (calculatorInput.rpmIn != null) {
                // The minimum cutting speed uses the second diameter and the maximum uses the
                // first. With the same RPM, the first diameter therefore yields the larger value
                // whenever the calculator scales with diameter.
                calculatorInput.cuttingSpeedMin = groovingCalculator.cuttingSpeedFrom(
                    calculatorInput.diameter2In!!, calculatorInput.rpmIn!!
                )
                calculatorInput.cuttingSpeedMax = groovingCalculator.cuttingSpeedFrom(
                    calculatorInput.diameter1In!!, calculatorInput.rpmIn!!
                )
                if (calculatorInput.feedPerRevolutionIn != null) {
                    calculatorInput.cuttingTimeOut = groovingCalculator.cuttingTimeRpm(
                        calculatorInput.diameter1In!!,
                        calculatorInput.diameter2In!!,
                        calculatorInput.rpmIn!!,
                        calculatorInput.feedPerRevolutionIn!!
                    )
                }
                // The RPM path gives no removal rate, so any earlier value is dropped.
                calculatorInput.materialRemovalRateOut = null
            }

            if (calculatorInput.cuttingSpeedIn != null) {
                // The pairing is reversed here: the minimum RPM comes from the first diameter and
                // the maximum from the second.
                calculatorInput.rpmMin = groovingCalculator.roundsPerMinuteFrom(
                    calculatorInput.diameter1In!!, calculatorInput.cuttingSpeedIn!!
                )
                calculatorInput.rpmMax = groovingCalculator.roundsPerMinuteFrom(
                    calculatorInput.diameter2In!!, calculatorInput.cuttingSpeedIn!!
                )
                // Unlike the RPM path, cutting time from cutting speed also needs the groove
                // width. The removal rate is computed only in this branch.
                if (calculatorInput.feedPerRevolutionIn != null && calculatorInput.widthOfGroowIn != null) {
                    calculatorInput.cuttingTimeOut = groovingCalculator.cuttingTimeVc(
                        calculatorInput.diameter1In!!,
                        calculatorInput.diameter2In!!,
                        calculatorInput.cuttingSpeedIn!!,
                        calculatorInput.widthOfGroowIn!!,
                        calculatorInput.feedPerRevolutionIn!!
                    )
                    calculatorInput.materialRemovalRateOut = groovingCalculator.metalRemovalRate(
                        calculatorInput.cuttingSpeedIn!!,
                        calculatorInput.widthOfGroowIn!!,
                        calculatorInput.feedPerRevolutionIn!!
                    )
                }
            }
        } else {
            // Without both diameters no result can be computed, so all outputs are reset here.
            calculatorInput.depthOfGroove = null
            calculatorInput.cuttingSpeedMin = null
            calculatorInput.cuttingSpeedMax = null
            calculatorInput.rpmMin = null
            calculatorInput.rpmMax = null
            calculatorInput.cuttingTimeOut = null
            calculatorInput.materialRemovalRateOut = null
        }
    }
}
