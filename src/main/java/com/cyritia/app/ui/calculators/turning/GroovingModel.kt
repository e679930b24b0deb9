/*
 * The contract for the grooving view model: settable units, a metric check and a LiveData stream
 * of calculator state.
 */
package com.cyritia.app.ui.calculators.turning

import androidx.lifecycle.LiveData
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface GroovingModel : CalculatorViewModelInterface {
    var units: Units

    fun isMetric(): Boolean

    val groovingData: LiveData<CalculatorState>
}
