/*
 * Declares the static content of the turning-tolerance formula help as a single ordered list.
 * First come four Formula entries, each pairing a string resource with a drawable. These cover the
 * three programmed diameters and the deviation. An AbbreviationHeader then separates them from
 * eight Abbreviation entries. Each of these pairs an abbreviation string with its description and
 * a unit.
 */
package com.cyritia.app.ui.calculators.turning

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * Consumers receive the entries in this exact order, so the header's position splits formulas from
 * abbreviations. Every abbreviation uses Unit.MM, with no inch variant in the list. The start and
 * end diameters and the three measured diameters appear only in the abbreviation part, with no
 * formula picture of their own.
 */
val toleranceFormulaItems: List<FormulaItems> = listOf(
    FormulaItems.Formula(
        R.string.calculator_input_hint_first_programmed_diameter_abbrevation,
        R.drawable.turning_tolerance_first_pass
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_second_programmed_diameter_abbrevation,
        R.drawable.turning_tolerance_second_pass
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_third_programmed_diameter_abbrevation,
        R.drawable.turning_tolerance_third_pass
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_deviation_diameter_programmed_at_abbrevation,
        R.drawable.turning_tolerance_deviation
    ),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_start_diameter_abbrevation,
        R.string.calculator_input_hint_start_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_end_diameter_abbrevation,
        R.string.calculator_input_hint_end_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_first_programmed_diameter_abbrevation,
        R.string.calculator_input_hint_first_programmed_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_second_programmed_diameter_abbrevation,
        R.string.calculator_input_hint_second_programmed_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_third_programmed_diameter_abbrevation,
        R.string.calculator_input_hint_third_programmed_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_first_measured_diameter_abbrevation,
        R.string.calculator_input_hint_first_measured_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_second_measured_diameter_abbrevation,
        R.string.calculator_input_hint_second_measured_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_third_measured_diameter_abbrevation,
        R.string.calculator_input_hint_third_measured_diameter_description,
        Unit.MM
    )
)
