/*
 * Extends the calculator view-model contract with settable units, observable shoulder-milling
 * state and a metric flag.
 */
package com.cyritia.app.ui.calculators.milling

import androidx.lifecycle.LiveData

import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface ShoulderModel : CalculatorViewModelInterface {
    var units: Units
    val millingShoulderData: LiveData<CalculatorState>
    val isMetric: Boolean
}
