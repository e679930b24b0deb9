package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.toCalcModel
import com.cyritia.app.ui.calculators.updateState
import com.cyritia.app.ui.calculators.calculators.GroovingCalculator
import com.cyritia.app.ui.calculators.data.CalculationModel
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.InputType
import com.cyritia.app.ui.calculators.data.Units

import javax.inject.Inject

@FragmentScope
class TurningViewModel @Inject constructor(private val preferences: MarketPreferences) :
    TurningModel, CalculatorViewModelInterface {

    private var groovingCalculator = GroovingCalculator()
    /**
     * Units are fixed from the metric preference at construction; a later preference change does
     * not update them.
     */
    override lateinit var units: Units

    init {
        units = Units(isMetric)
    }

    override val isMetric: Boolean get() = preferences.isMetric

    private val _longitudinalData = MutableLiveData<CalculatorState>()
    override val longitudinalData: LiveData<CalculatorState>
        get() = _longitudinalData
    private var currentState = CalculatorState()

    /**
     * Perform calculations on one of the input values
     */
    override fun doCalculations(num: Double?, type: InputType) {
        // The current state starts empty, and clear replaces it with an empty one, so the first
        // input starts from all-null fields.
        val value = currentState
        when (type) {
            InputType.DC -> value.cylDiamater = num
            InputType.CUTTING_SPEED -> value.apply {
                // Cutting speed and RPM are alternatives: a non-null entry clears the other input.
                // Outputs are all derived again in doLongitudinalCalculations.
                cuttingSpeedIn = num
                if (num != null) rpmIn = null
            }
            InputType.RPM -> value.apply {
                rpmIn = num
                if (num != null) cuttingSpeedIn = null
            }
            InputType.FEED_PER_REVOLUTION -> value.apply {
                // Feed per revolution and feed speed are alternatives in the same way as cutting
                // speed and RPM.
                feedPerRevolutionIn = num
                if (num != null) feedSpeedIn = null
            }
            InputType.FEED_SPEED -> value.apply {
                feedSpeedIn = num
                if (num != null) feedPerRevolutionIn = null
            }
            InputType.DEPTH_OF_CUT -> value.depthOfCutIn = num
            InputType.LENGTH_OF_CYLINDER -> value.lengthOfCylinderIn = num
            else -> {}
        }

        // Make calculations
        val valueToPost = value.toCalcModel(isMetric)
        doLongitudinalCalculations(valueToPost)

        // Update state
        valueToPost.updateState(value)
        _longitudinalData.postValue(value)
    }

    override fun clear() {
        currentState = CalculatorState()
        _longitudinalData.postValue(currentState)
    }

    private fun doLongitudinalCalculations(calculations: CalculationModel) {

        // Every output is derived again from the inputs, so one whose input was cleared (or
        // without a cylinder diameter, every one) is cleared too.
        calculations.apply {
            cuttingSpeedOut = null
            rpmOut = null
            feedSpeedOut = null
            feedPerRevolutionOut = null
            cuttingTimeOut = null
            materialRemovalRateOut = null
            // Cutting diameter is mandatory. It's Needed to calculate everything else
            cylDiamater?.let { cylDia ->

                // Cutting speed out
                if (rpmIn != null) {
                    // Cutting speed is only derived when RPM was entered, so each pair has at most
                    // one entered and one computed value.
                    cuttingSpeedOut = groovingCalculator.cuttingSpeedFrom(
                            cylDia,
                            rpmIn!!
                        )
                }

                // RPM out
                if (cuttingSpeedIn != null) {
                    rpmOut = groovingCalculator.roundsPerMinuteFrom(
                            cylDia,
                            cuttingSpeedIn!!
                        )
                }

                // Acquire one of the RPM / cutting speeds
                val rpm: Double? = rpmIn ?: rpmOut
                // Entered values win over computed ones; rpmOut and cuttingSpeedOut were set just
                // above, so this must come after them.
                val cutSpeed: Double? = cuttingSpeedIn ?: cuttingSpeedOut


                // Feed speed
                if (feedPerRevolutionIn != null && rpm != null) {
                    // Feed speed needs feed per revolution and an RPM that may itself have been
                    // derived from cutting speed.
                    feedSpeedOut = groovingCalculator.feedSpeed(
                            rpm,
                            feedPerRevolutionIn!!
                        )
                }

                // Feed per revolution
                if (feedSpeedIn != null && rpm != null) {
                    feedPerRevolutionOut = groovingCalculator.feedPerRevolution(
                            rpm,
                            feedSpeedIn!!
                        )
                }

                // Acquire one of the feed
                val feed = feedPerRevolutionIn ?: feedPerRevolutionOut

                // Cut time
                if (lengthOfCylinderIn != null && feed != null && rpm != null) {
                    // Cutting time needs length, feed and RPM; any null leaves it cleared.
                    cuttingTimeOut = groovingCalculator.cuttingTimeLongitudinal(
                            lengthOfCylinderIn!!,
                            feed,
                            rpm
                        )
                }

                // Material removal rate
                if (feed != null && depthOfCutIn != null && cutSpeed != null) {
                    // Removal rate combines cutting speed, depth of cut and feed, each of which
                    // may be entered or derived.
                    materialRemovalRateOut = groovingCalculator.metalRemovalRateLongitudinal(
                            cutSpeed,
                            depthOfCutIn!!,
                            feed
                        )
                }
            }
        }

    }

}
