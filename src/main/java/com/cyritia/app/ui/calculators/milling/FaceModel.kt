/*
 * Contract a face milling screen uses: a LiveData stream of calculator state, the metric flag and
 * a settable units object.
 */
package com.cyritia.app.ui.calculators.milling

import androidx.lifecycle.LiveData
import com.cyritia.app.ui.calculators.CalculatorViewModelInterface
import com.cyritia.app.ui.calculators.data.CalculatorState
import com.cyritia.app.ui.calculators.data.Units

interface FaceModel : CalculatorViewModelInterface {
    val millingFaceData : LiveData<CalculatorState>
    val isMetric : Boolean
    var units : Units
}
