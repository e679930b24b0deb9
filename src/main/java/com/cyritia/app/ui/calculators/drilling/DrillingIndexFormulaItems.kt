/*
 * Defines the fixed, ordered content of the indexable drilling formula sheet. It starts with six
 * Formula entries, each pairing a description string with a formula image, then the single
 * AbbreviationHeader marker. After that come eight Abbreviation entries, each pairing a symbol
 * string and a description string with one Unit constant. The list is built once when the file
 * loads and is shared by every reader. The header's position is what separates the formula group
 * from the abbreviation group, so new entries must go on the correct side of it.
 */
package com.cyritia.app.ui.calculators.drilling

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.formula.FormulaItems.Abbreviation
import com.cyritia.app.ui.calculators.formula.FormulaItems.AbbreviationHeader
import com.cyritia.app.ui.calculators.formula.FormulaItems.Formula

/**
 * The only difference from drillingSolidFormulaItems is the feed speed image, which here is
 * holemaking_indexable_feed_speed. Both lists use holemaking_indexable_cutting_time for cutting
 * time. Depth and cutting diameter both carry Unit.MM, and each abbreviation names exactly one
 * unit, so any unit change here changes the sheet for every reader of this list.
 */
val drillingIndexFormulaItems: List<FormulaItems> = listOf(
    Formula(
        R.string.calculator_input_hint_cutting_speed_vc_description,
        R.drawable.holemaking_cutting_speed
    ),
    Formula(
        R.string.calculator_input_hint_rpm_n_description_long,
        R.drawable.holemaking_revolutions_per_minute
    ),
    Formula(
        R.string.calculator_output_label_feed_per_rev_description,
        R.drawable.holemaking_feed_per_revolution
    ),
    Formula(
        R.string.calculator_input_hint_feed_speed_vf_description,
        R.drawable.holemaking_indexable_feed_speed
    ),
    Formula(
        R.string.calculator_output_label_mrr_description,
        R.drawable.holemaking_material_removal_rate
    ),
    Formula(
        R.string.calculator_output_label_cutting_time_tc_description,
        R.drawable.holemaking_indexable_cutting_time
    ),
    AbbreviationHeader,
    Abbreviation(
        R.string.calculator_input_hint_cutting_diameter_abbreviation,
        R.string.calculator_input_hint_cutting_diameter_description,
        Unit.MM
    ),
    Abbreviation(
        R.string.calculator_output_label_cutting_speed_abbreviation,
        R.string.calculator_output_label_cutting_speed_description,
        Unit.M_PER_MIN
    ),
    Abbreviation(
        R.string.calculator_output_label_rpm_abbreviation,
        R.string.calculator_input_hint_rpm_n_description_long,
        Unit.REV_PER_MIN
    ),
    Abbreviation(
        R.string.calculator_input_hint_feed_per_rev_f_abbreviation,
        R.string.calculator_input_hint_feed_per_rev_f_description,
        Unit.MM_PER_REV
    ),
    Abbreviation(
        R.string.calculator_output_label_feed_speed_abbreviation,
        R.string.calculator_output_label_feed_speed_description,
        Unit.MM_PER_MIN
    ),
    Abbreviation(
        R.string.calculator_input_hint_depth_l_abbreviation,
        R.string.calculator_input_hint_depth_l_description,
        Unit.MM
    ),
    Abbreviation(
        R.string.calculator_output_label_mrr_abbreviation,
        R.string.calculator_output_label_mrr_description,
        Unit.CM3_PER_MIN
    ),
    Abbreviation(
        R.string.calculator_output_label_cutting_time_tc_abbreviation,
        R.string.calculator_output_label_cutting_time_tc_description,
        Unit.MIN
    )
)
