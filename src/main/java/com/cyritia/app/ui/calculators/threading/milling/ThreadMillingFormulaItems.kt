/*
 * Lists the help content for the thread milling calculator in display order. It starts with four
 * formula entries, each pairing a description string with a formula drawable, followed by an
 * abbreviation header and five abbreviation entries.
 */
package com.cyritia.app.ui.calculators.threading.milling

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * Each abbreviation pairs a short label string with a description string and, optionally, a unit.
 * The threads per inch entry passes no unit, while the others pass metric units. Description
 * strings are shared with the matching formula entries, so editing one string changes both places.
 */
val threadMillingFormulaItems = listOf(
    FormulaItems.Formula(
        R.string.calculator_output_label_cutting_speed_description,
        R.drawable.threading_cutting_speed
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_rpm_n_description_long,
        R.drawable.threading_revolutions_per_minute
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_threads_per_inch_tpi_description,
        R.drawable.threading_turning_milling_number_of_threads_per_inch
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_pitch_p_description,
        R.drawable.threading_pitch
    ),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_cylindrical_diameter_cutter_abbreviation,
        R.string.calculator_input_hint_cylindrical_diameter_cutter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_cutting_speed_abbreviation,
        R.string.calculator_output_label_cutting_speed_description,
        Unit.M_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_rpm_abbreviation,
        R.string.calculator_input_hint_rpm_n_description_long,
        Unit.REV_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_threads_per_inch_tpi_abbreviation,
        R.string.calculator_input_hint_threads_per_inch_tpi_description
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_pitch_p_abbreviation,
        R.string.calculator_input_hint_pitch_p_description,
        Unit.MM
    )
)
