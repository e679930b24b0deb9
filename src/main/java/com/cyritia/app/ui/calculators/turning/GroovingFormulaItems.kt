/*
 * Holds the fixed content of the grooving formula sheet. Eight formula entries pair description
 * strings with drawables for groove depth, minimum and maximum rpm, minimum and maximum cutting
 * speed, material removal rate and cutting time. After AbbreviationHeader come ten abbreviation
 * entries, each with a symbol string, its description and usually a unit.
 */
package com.cyritia.app.ui.calculators.turning

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * The cutting time description appears on two formula entries with different drawables, so a
 * description alone does not identify an entry. The second drawable's name marks it for RPM as
 * input value. The minimum and maximum formulas share the single cutting speed and rpm
 * abbreviations. Volume is the only abbreviation given no Unit.
 */
val groovingFormulaItems: List<FormulaItems> = listOf(
    FormulaItems.Formula(
        R.string.calculator_output_label_depth_of_groove_lm_description,
        R.drawable.turning_grooving_depth_of_groove
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_min_rpm_description,
        R.drawable.turning_grooving_minimum_rpm
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_max_rpm_description,
        R.drawable.turning_grooving_maximum_rpm
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_max_cutting_speed_description,
        R.drawable.turning_grooving_maximum_cutting_speed
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_min_cutting_speed_description,
        R.drawable.turning_grooving_minimum_cutting_speed
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_mrr_description,
        R.drawable.turning_grooving_material_removal_rate
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_cutting_time_tc_description,
        R.drawable.turning_grooving_cutting_time
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_cutting_time_tc_description,
        R.drawable.turning_grooving_cutting_time_only_for_rpm_as_input_value
    ),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_depth_of_groove_lm_abbreviation,
        R.string.calculator_output_label_depth_of_groove_lm_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_start_diameter_d1_abbreviation,
        R.string.calculator_input_hint_start_diameter_d1_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_finish_diameter_d2_abbreviation,
        R.string.calculator_input_hint_finish_diameter_d2_description,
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
        R.string.calculator_input_hint_width_of_groove_w_abbreviation,
        R.string.calculator_input_hint_width_of_groove_w_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_feed_per_rev_f_abbreviation,
        R.string.calculator_input_hint_feed_per_rev_f_description,
        Unit.MM_PER_REV
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_mrr_abbreviation,
        R.string.calculator_output_label_mrr_description,
        Unit.CM3_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_cutting_time_tc_abbreviation,
        R.string.calculator_output_label_cutting_time_tc_description,
        Unit.MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_output_label_volume_abbreviation,
        R.string.calculator_output_label_volume_description
    )
)
