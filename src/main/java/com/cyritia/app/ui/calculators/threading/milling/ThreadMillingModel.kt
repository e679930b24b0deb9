/*
 * The contract the thread milling view model exposes on top of the shared calculator interface:
 * the unit set, a LiveData of calculator state and the metric setting.
 */
package com.cyritia.app.ui.calculators.threading.milling

import androidx.lifecycle.LiveData
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface ThreadMillingModel : CalculatorViewModelInterface {
    var units: Units
    val millingData: LiveData<CalculatorState>
    fun isMetric(): Boolean
}
