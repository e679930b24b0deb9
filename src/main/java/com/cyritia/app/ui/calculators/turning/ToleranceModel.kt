/*
 * Contract the tolerance screen uses: a metric flag, observable calculation state and mutable
 * units, added to the shared calculator view-model interface.
 */
package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface ToleranceModel : CalculatorViewModelInterface {
    val isMetric: Boolean
    val toleranceData: LiveData<CalculatorState>
    var units: Units
}
