/*
 * Contract for calculator view models: clear, or calculate from a nullable number and its
 * InputType.
 */
package com.cyritia.app.ui.calculators

import com.cyritia.app.ui.calculators.data.InputType

interface CalculatorViewModelInterface {

    fun clear()
    fun doCalculations(num :Double?, type :InputType)
}
