/*
 * Sends each edit of one calculator input field to the view model, tagged with that field's
 * InputType, so the view model recalculates on every keystroke.
 */
package com.cyritia.app.ui.calculators

import android.text.Editable
import android.text.TextWatcher

import com.cyritia.app.ui.calculators.data.InputType

class TextChangeListener(private val type: InputType,
                         private val calculatorViewModel: CalculatorViewModelInterface
) :
                    TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        try {
            calculatorViewModel.doCalculations(s?.toString()?.toDouble(), type)
        } catch (e: NumberFormatException) {
            calculatorViewModel.doCalculations(null, type)
        }
    }
}
