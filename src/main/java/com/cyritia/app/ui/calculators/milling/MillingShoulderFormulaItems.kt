/*
 * Builds the shoulder milling reference list: nine Formula entries, then the AbbreviationHeader
 * marker, then fifteen Abbreviation entries. Formulas pair a description string resource with a
 * drawable, and abbreviations pair a symbol resource with a description resource and, except for
 * zefp, a Unit. The cutting speed formula uses the face milling drawable and the other eight use
 * generic milling drawables, so none is shoulder-specific. The header's position is what separates
 * the two groups, so new entries must be placed on the matching side of it.
 */
package com.cyritia.app.ui.calculators.milling

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * The rpm symbol takes its abbreviation from the output-label resource but its description from
 * the input-hint resource, and it sits second, right after the cutting diameter. Corner radius re
 * appears only in this list, while cutting width ap and kaprs are absent. Depth of cut and radial
 * engagement are both listed, each in millimetres. The two removal rates use CM3_PER_MIN and
 * cutting time uses MIN, matching the other milling lists.
 */
val millingShoulderFormulaItems = listOf(
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_cutting_speed_vc_description, drawableId = R.drawable.face_milling_cutting_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_rpm_n_description_long, drawableId = R.drawable.milling_revolutions_per_minute),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_per_tooth_fz_description, drawableId = R.drawable.milling_feed_per_tooth),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_speed_vf_description, drawableId = R.drawable.milling_feed_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_eq_chip_thickness_he_description, drawableId = R.drawable.milling_equivalent_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_chip_thickness_hm_description, drawableId = R.drawable.milling_average_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_mrr_description, drawableId = R.drawable.milling_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_mrr_description, drawableId = R.drawable.milling_average_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_cutting_time_tc_description, drawableId = R.drawable.milling_cutting_time),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_diameter_abbreviation, R.string.calculator_input_hint_cutting_diameter_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_rpm_abbreviation, R.string.calculator_input_hint_rpm_n_description_long, Unit.REV_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_zefp_abbreviation, R.string.calculator_input_hint_zefp_description),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_speed_vc_abbreviation, R.string.calculator_input_hint_cutting_speed_vc_description, Unit.M_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_feed_per_tooth_fz_abbreviation, R.string.calculator_input_hint_feed_per_tooth_fz_description, Unit.MM_PER_TOOTH),
    FormulaItems.Abbreviation(R.string.calculator_output_label_feed_speed_abbreviation, R.string.calculator_output_label_feed_speed_description, Unit.MM_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_eq_chip_thickness_he_abbreviation, R.string.calculator_output_label_eq_chip_thickness_he_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_chip_thickness_hm_abbreviation, R.string.calculator_output_label_avg_chip_thickness_hm_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_depth_of_cut_ae_abbreviation, R.string.calculator_input_hint_depth_of_cut_ae_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_radial_engagement_ae_abbreviation, R.string.calculator_input_hint_radial_engagement_ae_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_length_l_abbreviation, R.string.calculator_input_hint_length_l_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_corner_radius_re_abbreviation, R.string.calculator_input_hint_corner_radius_re_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_mrr_abbreviation, R.string.calculator_output_label_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_mrr_abbreviation, R.string.calculator_output_label_avg_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_cutting_time_tc_abbreviation, R.string.calculator_output_label_cutting_time_tc_description, Unit.MIN)
)
