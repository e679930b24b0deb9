/*
 * Builds the reference content for disc milling as one flat list of FormulaItems. Nine Formula
 * entries each pair a description string resource with a formula drawable. The single
 * AbbreviationHeader marker then separates them from fourteen Abbreviation entries, each giving a
 * symbol resource, a description resource and, for all but zefp, a Unit. Position in the list is
 * the only grouping: formulas come before the header and symbols after it, so a new item must go
 * on the correct side. Most drawables are shared with the face and shoulder lists, but the
 * equivalent chip thickness and cutting time drawables are disc-specific.
 */
package com.cyritia.app.ui.calculators.milling

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * Many description resources appear twice, once on a Formula and once on the matching
 * Abbreviation, so renaming or removing one of those strings changes both entries. The zefp
 * abbreviation omits the unit argument and so takes whatever default Abbreviation declares.
 * Compared with the face list, this one has no working diameter formula and adds the cutting width
 * ap symbol in millimetres. Feed speed is given in MM_PER_MIN, while both removal rates use
 * CM3_PER_MIN.
 */
val millingDiscFormulaItems = listOf(
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_cutting_speed_vc_description, drawableId = R.drawable.face_milling_cutting_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_rpm_n_description_long, drawableId = R.drawable.milling_revolutions_per_minute),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_per_tooth_fz_description, drawableId = R.drawable.milling_feed_per_tooth),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_speed_vf_description, drawableId = R.drawable.milling_feed_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_eq_chip_thickness_he_description, drawableId = R.drawable.disc_milling_equivalent_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_chip_thickness_hm_description, drawableId = R.drawable.milling_average_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_mrr_description, drawableId = R.drawable.milling_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_mrr_description, drawableId = R.drawable.milling_average_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_cutting_time_tc_description, drawableId = R.drawable.disc_milling_cutting_time),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_diameter_abbreviation, R.string.calculator_input_hint_cutting_diameter_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_zefp_abbreviation, R.string.calculator_input_hint_zefp_description),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_speed_vc_abbreviation, R.string.calculator_input_hint_cutting_speed_vc_description, Unit.M_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_rpm_n_abbreviation, R.string.calculator_input_hint_rpm_n_description_long, Unit.REV_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_feed_per_tooth_fz_abbreviation, R.string.calculator_input_hint_feed_per_tooth_fz_description, Unit.MM_PER_TOOTH),
    FormulaItems.Abbreviation(R.string.calculator_output_label_feed_speed_abbreviation, R.string.calculator_output_label_feed_speed_description, Unit.MM_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_radial_engagement_ae_abbreviation, R.string.calculator_input_hint_radial_engagement_ae_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_length_l_abbreviation, R.string.calculator_input_hint_length_l_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_width_ap_abbreviation, R.string.calculator_input_hint_cutting_width_ap_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_eq_chip_thickness_he_abbreviation, R.string.calculator_output_label_eq_chip_thickness_he_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_chip_thickness_hm_abbreviation, R.string.calculator_output_label_avg_chip_thickness_hm_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_mrr_abbreviation, R.string.calculator_output_label_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_mrr_abbreviation, R.string.calculator_output_label_avg_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_cutting_time_tc_abbreviation, R.string.calculator_output_label_cutting_time_tc_description, Unit.MIN)
)
