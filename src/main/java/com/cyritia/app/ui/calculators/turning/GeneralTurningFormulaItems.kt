/*
 * Holds the fixed content of the general turning formula sheet, in the same shape as the other
 * formula lists. Six formula entries cover cutting speed, rpm, feed per revolution, feed speed,
 * material removal rate and cutting time, each pairing a description string with a drawable. After
 * AbbreviationHeader come nine abbreviation entries, each with a symbol string, a description and
 * a unit.
 */
package com.cyritia.app.ui.calculators.turning

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * Every abbreviation here carries a unit: millimetres for lengths, and per-minute or
 * per-revolution rates for speeds and feeds. Material removal rate is in cubic centimetres per
 * minute and time is in minutes. Depth of cut and length appear only as abbreviations, with no
 * formula entry of their own.
 */
val generalTurningFormulaItems: List<FormulaItems> = listOf(
    FormulaItems.Formula(
        R.string.calculator_input_hint_cutting_speed_vc_description,
        R.drawable.turning_general_cutting_speed
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_rpm_n_description_long,
        R.drawable.milling_revolutions_per_minute
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_feed_per_rev_f_description,
        R.drawable.turning_general_feed_per_revolution
    ),
    FormulaItems.Formula(
        R.string.calculator_input_hint_feed_speed_vf_description,
        R.drawable.turning_general_feed_speed
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_mrr_description,
        R.drawable.turning_general_material_removal_rate
    ),
    FormulaItems.Formula(
        R.string.calculator_output_label_cutting_time_tc_description,
        R.drawable.turning_general_cutting_time
    ),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_cylindrical_diameter_abbreviation,
        R.string.calculator_input_hint_cylindrical_diameter_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_cutting_speed_vc_abbreviation,
        R.string.calculator_input_hint_cutting_speed_vc_description,
        Unit.M_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_rpm_n_abbreviation,
        R.string.calculator_input_hint_rpm_n_description_long,
        Unit.REV_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_feed_per_rev_f_abbreviation,
        R.string.calculator_input_hint_feed_per_rev_f_description,
        Unit.MM_PER_REV
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_feed_speed_vf_abbreviation,
        R.string.calculator_output_label_feed_speed_description,
        Unit.MM_PER_MIN
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_depth_of_cut_ae_abbreviation,
        R.string.calculator_input_hint_depth_of_cut_ae_description,
        Unit.MM
    ),
    FormulaItems.Abbreviation(
        R.string.calculator_input_hint_length_l_abbreviation,
        R.string.calculator_input_hint_length_l_description,
        Unit.MM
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
    )
)
