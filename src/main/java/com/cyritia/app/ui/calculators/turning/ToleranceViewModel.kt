/*
 * Keeps one mutable CalculatorState for the tolerance calculator and republishes it through
 * LiveData after each change. doCalculations writes the entered value into the field chosen by
 * InputType. It then converts the state to a CalculationModel for the current unit system and
 * fills in the programmed diameters and deviation. Finally it copies the results back with
 * updateState and posts the state, while clear swaps in an empty state and posts that.
 */
package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import com.cyritia.app.ui.calculators.calculators.ToleranceCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units

import javax.inject.Inject

@FragmentScope
class ToleranceViewModel @Inject constructor(private val preferences: MarketPreferences) : ToleranceModel {
    private var toleranceCalculator = ToleranceCalculator()
    override lateinit var units: Units

    init {
        // Units is set once from the preference at construction, while isMetric reads the
        // preference again on every access.
        units = Units(isMetric)
    }

    override val isMetric: Boolean
        get() = preferences.isMetric

    private val _toleranceData = MutableLiveData<CalculatorState>()
    override val toleranceData: LiveData<CalculatorState>
        get() = _toleranceData
    /**
     * doCalculations edits this object in place and posts it, so observers get the same instance
     * each time until clear replaces it.
     */
    private var currentState = CalculatorState()

    override fun clear() {
        currentState = CalculatorState()
        _toleranceData.postValue(currentState)
    }

    override fun doCalculations(num: Double?, type: InputType) {
        // The current state starts empty, and clear replaces it with an empty one, so the first
        // input starts from all-null fields.
        val value = currentState
        // Any other InputType changes no field but still recalculates and posts.
        when (type) {
            InputType.D1 -> value.diameter1In = num
            InputType.D2 -> value.diameter2In = num
            InputType.MEASURED_DIAMETER_PASS1 -> value.measuredDiameterPass1 = num
            InputType.MEASURED_DIAMETER_PASS2 -> value.measuredDiameterPass2 = num
            InputType.MEASURED_DIAMETER_PASS3 -> value.measuredDiameterPass3 = num
            else -> {}
        }

        // Make calculations
        val valueToPost = value.toCalcModel(isMetric)
        // This fills valueToPost in place; its results reach the state only through the
        // updateState call that follows.
        doToleranceCalculations(valueToPost)

        // Update state
        valueToPost.updateState(value)
        _toleranceData.postValue(value)
    }

    private fun doToleranceCalculations(calculatorInput: CalculationModel) {
        calculatorInput.apply {
            // Each pass feeds the next: the second uses the first pass's programmed diameter and
            // first measurement, the third uses the second's result and second measurement.
            diameterProgrammedAt1 = toleranceCalculator.firstPass(
                    diameter1In,
                    diameter2In
                )
            diameterProgrammedAt2 = toleranceCalculator.secondPass(
                    diameterProgrammedAt1,
                    diameter2In,
                    measuredDiameterPass1
                )
            diameterProgrammedAt3 = toleranceCalculator.thirdPass(
                    diameterProgrammedAt2,
                    diameter2In,
                    measuredDiameterPass2
                )
            deviation = toleranceCalculator.deviation(
                measuredDiameterPass3,
                diameter2In
            )
        }
    }

}
