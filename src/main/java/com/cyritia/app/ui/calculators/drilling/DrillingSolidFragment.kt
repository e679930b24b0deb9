/*
 * Reuses the indexable drilling fragment for solid carbide drills. It swaps in its own analytics
 * event, name, formula list and PDF type, then relabels the depth input and toolbar after the base
 * view setup.
 */
package com.cyritia.app.ui.calculators.drilling

import android.os.Bundle
import android.view.View

import com.cyritia.analytics.ScreenEvent
import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.CalculatorsPDFTypeEnum
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.common.formatCalculatorLabel

class DrillingSolidFragment : DrillingIndexFragment() {

    override val screenEvent: ScreenEvent = ScreenEvent.CalculatorHolemakingSolidCarbide
    override val calculatorName: String = "Solid Carbide Drills"
    override val formulaItems: List<FormulaItems> = drillingSolidFormulaItems
    override val pdfType = CalculatorsPDFTypeEnum.SolidCarbideHolemaking

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Must run first, so the depth hint and title below replace anything the base fragment set
        // on the same views.
        super.onViewCreated(view, savedInstanceState)

        // The depth hint is built from its description and abbreviation strings.
        val hintText = formatCalculatorLabel(
            getString(R.string.calculator_input_hint_depth_l_description),
            getString(R.string.calculator_input_hint_depth_l_abbreviation)
        )
        getBinding().lengthInput.setHintText(hintText)

        val toolbar = getBinding().toolbar
        toolbar.toolbarTitle.text = getString(R.string.calulator_solid_carbide_view_title)
    }
}
