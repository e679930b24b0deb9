/*
 * Builds the face milling reference list: ten Formula entries, the AbbreviationHeader marker, then
 * sixteen Abbreviation entries. Each Formula joins a description string resource to a drawable,
 * and each Abbreviation joins a symbol resource, a description resource and an optional Unit,
 * which zefp leaves out. The working diameter formula comes first and has a matching symbol in
 * millimetres. The cutting speed, rpm, chip thickness and cutting time formulas use face-specific
 * drawables, while the rest are shared with the other milling lists. Position alone separates
 * formulas from symbols, so entries must stay on the correct side of the header.
 */
package com.cyritia.app.ui.calculators.milling

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.data.Unit
import com.cyritia.app.ui.calculators.formula.FormulaItems

/**
 * Beyond the symbols shared with the disc and shoulder lists, this one adds kaprs in Unit.DEG and
 * the working diameter. It also lists both the depth of cut and the radial engagement symbols,
 * each in millimetres. Its feed speed symbol takes the input-hint abbreviation resource, while the
 * disc and shoulder lists take the output-label one, so that symbol string is not shared between
 * them. Cutting width ap and corner radius re do not appear here.
 */
val millingFaceFormulaItems = listOf(
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_working_diameter_description, drawableId = R.drawable.face_milling_working_diameter),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_cutting_speed_vc_description, drawableId = R.drawable.face_milling_cutting_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_rpm_n_description_long, drawableId = R.drawable.face_milling_revolutions_per_minute),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_per_tooth_fz_description, drawableId = R.drawable.milling_feed_per_tooth),
    FormulaItems.Formula(descriptionId = R.string.calculator_input_hint_feed_speed_vf_description, drawableId = R.drawable.milling_feed_speed),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_eq_chip_thickness_he_description, drawableId = R.drawable.face_milling_equivalent_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_chip_thickness_hm_description, drawableId = R.drawable.face_milling_average_chip_thickness),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_mrr_description, drawableId = R.drawable.milling_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_avg_mrr_description, drawableId = R.drawable.milling_average_material_removal_rate),
    FormulaItems.Formula(descriptionId = R.string.calculator_output_label_cutting_time_tc_description, drawableId = R.drawable.face_milling_cutting_time),
    FormulaItems.AbbreviationHeader,
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_diameter_abbreviation, R.string.calculator_input_hint_cutting_diameter_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_depth_of_cut_ae_abbreviation, R.string.calculator_input_hint_depth_of_cut_ae_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_kaprs_abbreviation, R.string.calculator_input_hint_kaprs_description, Unit.DEG),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_zefp_abbreviation, R.string.calculator_input_hint_zefp_description),
    FormulaItems.Abbreviation(R.string.calculator_output_label_working_diameter_abbreviation, R.string.calculator_output_label_working_diameter_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_cutting_speed_vc_abbreviation, R.string.calculator_input_hint_cutting_speed_vc_description, Unit.M_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_rpm_n_abbreviation, R.string.calculator_input_hint_rpm_n_description_long, Unit.REV_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_feed_per_tooth_fz_abbreviation, R.string.calculator_input_hint_feed_per_tooth_fz_description, Unit.MM_PER_TOOTH),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_feed_speed_vf_abbreviation, R.string.calculator_output_label_feed_speed_description, Unit.MM_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_radial_engagement_ae_abbreviation, R.string.calculator_input_hint_radial_engagement_ae_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_input_hint_length_l_abbreviation, R.string.calculator_input_hint_length_l_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_eq_chip_thickness_he_abbreviation, R.string.calculator_output_label_eq_chip_thickness_he_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_chip_thickness_hm_abbreviation, R.string.calculator_output_label_avg_chip_thickness_hm_description, Unit.MM),
    FormulaItems.Abbreviation(R.string.calculator_output_label_mrr_abbreviation, R.string.calculator_output_label_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_avg_mrr_abbreviation, R.string.calculator_output_label_avg_mrr_description, Unit.CM3_PER_MIN),
    FormulaItems.Abbreviation(R.string.calculator_output_label_cutting_time_tc_abbreviation, R.string.calculator_output_label_cutting_time_tc_description, Unit.MIN)
)
