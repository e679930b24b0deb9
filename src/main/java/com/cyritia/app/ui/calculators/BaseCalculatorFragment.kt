/*
 * Base for calculator screens that adds a toolbar menu with a formulas entry and a reset entry.
 * Subclasses supply the formula list, the unit system, a name for analytics and the reset action.
 * The menu only appears because onViewCreated enables it, and selecting an item routes either to
 * the formula bottom sheet or to resetInput.
 */
package com.cyritia.app.ui.calculators

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes

import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.ui.calculators.formula.FormulaBottomSheet
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.common.BaseFragment

abstract class BaseCalculatorFragment(
    @LayoutRes layoutRes: Int
) : BaseFragment(layoutRes) {

    abstract val formulaItems: List<FormulaItems>
    abstract val isMetric: Boolean
    abstract val calculatorName: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.calculator_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two known items so the selection is consumed; any other id returns
        // false and is left to other handlers.
        return when (item.itemId) {
            R.id.formulas -> {
                showFormulaBottomSheet()
                true
            }
            R.id.reset -> {
                resetInput()
                true
            }
            else -> false
        }
    }

    private fun showFormulaBottomSheet() {
        val fragment = FormulaBottomSheet.newInstance(formulaItems, isMetric)
        // Shown through the activity's fragment manager under the tag "dialog", then the screen
        // event is logged with this calculator's name.
        fragment.show(requireActivity().supportFragmentManager, "dialog")
        analytics.logScreenName(
            ScreenEvent.CalculatorFormula, mapOf("calculator_type" to calculatorName)
        )
    }

    abstract fun resetInput()
}
