/*
 * Contract the drilling fragment sees: a LiveData stream of CalculatorState, the Units in use, and
 * the current metric flag.
 */
package com.cyritia.app.ui.calculators.drilling

import androidx.lifecycle.LiveData

import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface DrillingModel : CalculatorViewModelInterface {
    fun getDrillingIndexData(): LiveData<CalculatorState>
    var units: Units
    fun isMetric(): Boolean
}
