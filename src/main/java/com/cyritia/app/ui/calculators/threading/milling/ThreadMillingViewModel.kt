/*
 * Runs the thread milling calculator. Each edit updates one CalculatorState, which is turned into
 * a CalculationModel, passed through ThreadMillingCalculator, written back and posted. Inputs come
 * in exclusive pairs, cutting speed against rpm and threads per inch against pitch, so entering a
 * value on one side clears the other.
 */
package com.cyritia.app.ui.calculators.threading.milling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import com.cyritia.app.ui.calculators.calculators.ThreadMillingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units
import javax.inject.Inject

@FragmentScope
class ThreadMillingViewModel @Inject constructor(
    private val preferences: MarketPreferences
) : ThreadMillingModel {
    private var millingCalculator = ThreadMillingCalculator()
    override lateinit var units: Units

    /**
     * init reads only preferences, which the constructor has already set, so it does not depend on
     * _millingData or currentState being initialized below it. units keeps this value even if the
     * setting later changes.
     */
    init {
        units = Units(isMetric())
    }

    private val _millingData = MutableLiveData<CalculatorState>()
    override val millingData: LiveData<CalculatorState>
        get() = _millingData
    private var currentState = CalculatorState()

    override fun isMetric(): Boolean = preferences.isMetric

    override fun doCalculations(num: Double?, type: InputType) {
        // Starts from the current state so earlier inputs carry over between edits.
        val calculatorState: CalculatorState = currentState

        // For example, with a diameter set, entering rpm 1000 and then a cutting speed of 150
        // nulls rpmIn. The next run computes rpmOut from 150, and cuttingSpeedOut comes out null.
        // A null entry clears only its own field and leaves the opposite input in place.
        when (type) {
            InputType.CUTTING_DIAMETER -> calculatorState.cuttingDiameterIn = num
            InputType.CUTTING_SPEED -> {
                calculatorState.cuttingSpeedIn = num
                if (num != null) {
                    calculatorState.rpmIn = null
                }
                // Drops the output that was derived from the rpm this entry replaces, even when
                // the entry itself is null.
                calculatorState.cuttingSpeedOut = null
            }
            InputType.RPM -> {
                calculatorState.rpmIn = num
                if (num != null) {
                    calculatorState.cuttingSpeedIn = null
                }
                calculatorState.rpmOut = null
            }
            InputType.THREADS_PER_INCH ->  {
                calculatorState.threadsPerInchIn = num
                if (num != null) {
                    calculatorState.pitchIn = null
                }
            }
            InputType.PITCH ->  {
                calculatorState.pitchIn = num
                if (num != null) {
                    calculatorState.threadsPerInchIn = null
                }
            }
            else -> {}
        }

        val calculationModel = calculatorState.toCalcModel(isMetric())
        doMillingCalculations(calculationModel)
        calculationModel.updateState(calculatorState)

        _millingData.postValue(calculatorState)
    }

    private fun doMillingCalculations(calculationModel: CalculationModel) {
        // Both speed outputs are reassigned only when a diameter exists. Inside this block, a
        // missing input sets its output to null.
        calculationModel.cuttingDiameterIn?.let { cd ->
            calculationModel.cuttingSpeedOut = calculationModel.rpmIn?.let { rpm -> millingCalculator.cuttingSpeedFrom(cd, rpm) }
            calculationModel.rpmOut = calculationModel.cuttingSpeedIn?.let { vc -> millingCalculator.roundsPerMinuteFrom(cd, vc) }
        }
        // Pitch and threads per inch outputs are reassigned on every run, to null when their input
        // is absent.
        calculationModel.pitchOut = calculationModel.threadsPerInchIn?.let { tpi -> millingCalculator.pitch(tpi) }
        calculationModel.threadsPerInchOut = calculationModel.pitchIn?.let { p -> millingCalculator.numberOfThreadsPerInch(p) }
    }

    override fun clear() {
        // A new object, so later edits no longer mutate the previously posted state.
        currentState = CalculatorState()
        _millingData.postValue(currentState)
    }
}
