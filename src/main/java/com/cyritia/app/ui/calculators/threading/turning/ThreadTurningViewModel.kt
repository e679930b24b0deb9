/*
 * Backs the thread turning calculator. Each edit is written into one mutable CalculatorState,
 * which is turned into a CalculationModel using the metric preference. Cutting speed, rpm, pitch
 * and threads per inch are derived on that model, applied back through updateState and posted to
 * observers. Cutting speed and rpm are alternative inputs, as are threads per inch and pitch.
 */
package com.cyritia.app.ui.calculators.threading.turning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.calculators.ThreadTurningCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import javax.inject.Inject

@FragmentScope
class ThreadTurningViewModel @Inject constructor(
    private val preferences: MarketPreferences
) : ThreadTurningModel {

    override lateinit var units: Units

    private var turningCalculator = ThreadTurningCalculator()

    private val _turningData = MutableLiveData<CalculatorState>()
    override val turningData: LiveData<CalculatorState>
        get() = _turningData
    private var currentState = CalculatorState()

    init {
        // units is fixed from the preference at construction. isMetric re-reads the preference on
        // every call, so the two can disagree after the setting changes until units is reassigned.
        units = Units(isMetric())
    }

    override fun isMetric(): Boolean = preferences.isMetric

    override fun doCalculations(num: Double?, type: InputType) {
        // Edits start from the current state, which clear replaces with an empty CalculatorState.

        when (type) {
            InputType.CUTTING_DIAMETER -> currentState.cuttingDiameterIn = num
            // A non-null speed clears the rpm input, because rpm then becomes the derived value.
            // It also drops the old speed output. Erasing the speed (null) keeps any rpm input.
            InputType.CUTTING_SPEED -> {
                currentState.cuttingSpeedIn = num
                if (num != null) {
                    currentState.rpmIn = null
                }
                currentState.cuttingSpeedOut = null
            }
            InputType.RPM -> {
                currentState.rpmIn = num
                if (num != null) {
                    currentState.cuttingSpeedIn = null
                }
                currentState.rpmOut = null
            }
            // Threads per inch and pitch exclude each other the same way. Their outputs need no
            // reset, because doTurningCalculations reassigns both on every run.
            InputType.THREADS_PER_INCH -> {
                currentState.threadsPerInchIn = num
                if (num != null) {
                    currentState.pitchIn = null
                }
            }
            InputType.PITCH -> {
                currentState.pitchIn = num
                if (num != null) {
                    currentState.threadsPerInchIn = null
                }
            }
            else -> {
            }
        }

        // The order matters: derive on the model, apply the model to the state, then post.
        // Observers therefore never receive a state missing this edit's results.
        val calcModel = currentState.toCalcModel(isMetric())

        doTurningCalculations(calcModel)

        calcModel.updateState(currentState)

        _turningData.postValue(currentState)
    }

    private fun doTurningCalculations(calculationModel: CalculationModel) {
        // Speed and rpm outputs are reassigned only when a diameter is set. Example: diameter 50,
        // rpm 1000 and no speed give cuttingSpeedOut = cuttingSpeedFrom(50.0, 1000.0) and rpmOut =
        // null.
        calculationModel.cuttingDiameterIn?.toDouble()?.let { diameter ->
            val rpm = calculationModel.rpmIn?.toDouble()
            val vc = calculationModel.cuttingSpeedIn?.toDouble()
            calculationModel.cuttingSpeedOut =
                rpm?.let { turningCalculator.cuttingSpeedFrom(diameter, it) }
            calculationModel.rpmOut = vc?.let { turningCalculator.roundsPerMinuteFrom(diameter, it) }
        }

        calculationModel.pitchOut = calculationModel.threadsPerInchIn?.let { tpi ->
            turningCalculator.pitch(tpi)
        }

        calculationModel.threadsPerInchOut = calculationModel.pitchIn?.let { pitch ->
            turningCalculator.numberOfThreadsPerInch(pitch)
        }
    }

    /**
     * Swaps in a new object instead of emptying the old one, so the instance posted earlier keeps
     * its values.
     */
    override fun clear() {
        currentState = CalculatorState()
        _turningData.postValue(currentState)
    }
}
