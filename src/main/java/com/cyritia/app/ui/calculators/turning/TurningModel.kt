/*
 * Contract for the turning view model: observed longitudinal state, the metric preference and the
 * units, alongside the shared calculator operations.
 */
package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData

import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface TurningModel : CalculatorViewModelInterface {

    val longitudinalData: LiveData<CalculatorState>
    val isMetric: Boolean
    var units : Units

}
