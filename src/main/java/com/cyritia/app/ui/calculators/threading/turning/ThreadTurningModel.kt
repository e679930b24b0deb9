/*
 * The contract for the thread turning view model: CalculatorViewModelInterface plus settable
 * units, a metric check and read-only state.
 */
package com.cyritia.app.ui.calculators.threading.turning

import androidx.lifecycle.LiveData
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface ThreadTurningModel : CalculatorViewModelInterface {

    var units: Units

    fun isMetric(): Boolean

    val turningData: LiveData<CalculatorState>

}
