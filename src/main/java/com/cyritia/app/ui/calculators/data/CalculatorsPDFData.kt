/*
 * Builds the printable content of a calculator report: getData picks a title, input rows, output
 * rows and a formula list for each CalculatorsPDFTypeEnum value and returns them as one
 * CalculatorsPDF. Each row comes from returnCalculatorPDFInput or returnCalculatorPDFOutput. Those
 * turn a nullable Double from CalculatorState into a CalculatorsPDFData with a localized
 * "description (abbreviation)" label, the value as text and a unit label from Units. A null value
 * gives no row, and listOfNotNull drops it, so a report lists only the fields the state holds.
 * Inputs print through Double.toString (ZEFP through toFormattedString), and outputs go through
 * OutPutFormatter once NaN has been replaced by 0.0.
 */
package com.cyritia.app.ui.calculators.data

import android.content.Context

import com.cyritia.app.R
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.drilling.drillingIndexFormulaItems
import com.cyritia.app.ui.calculators.drilling.drillingSolidFormulaItems
import com.cyritia.app.ui.calculators.formula.FormulaItems
import com.cyritia.app.ui.calculators.milling.millingDiscFormulaItems
import com.cyritia.app.ui.calculators.milling.millingFaceFormulaItems
import com.cyritia.app.ui.calculators.milling.millingShoulderFormulaItems
import com.cyritia.app.ui.calculators.threading.milling.threadMillingFormulaItems
import com.cyritia.app.ui.calculators.turning.generalTurningFormulaItems
import com.cyritia.app.ui.calculators.turning.groovingFormulaItems
import com.cyritia.app.ui.calculators.turning.toleranceFormulaItems
import kotlin.math.floor

/**
 * One report row: description is the localized label with its abbreviation in parentheses, value
 * is the number already turned into text, and type is the unit label, which is null for the
 * threads-per-inch rows.
 */
data class CalculatorsPDFData(
    val description: String,
    val value: String,
    val type: String?
)

/**
 * Assembles the report for this calculator kind from state, which may be null. With a null state
 * every state?.x is null, so both row lists come out empty while title and formulas are still
 * filled. context supplies the localized strings, and isMetric chooses the unit labels and is
 * passed on to OutPutFormatter through returnCalculatorPDFOutput.
 */
fun CalculatorsPDFTypeEnum.getData(state: CalculatorState?, isMetric: Boolean, context: Context): CalculatorsPDF {

    /**
     * These are declared without values and assigned exactly once in whichever branch of the when
     * below runs, which is what lets the final constructor call read all four.
     */
    val title: String
    val inputs: List<CalculatorsPDFData?>
    val outputs: List<CalculatorsPDFData?>
    val formulas: List<FormulaItems.Formula>

    /**
     * Covers all ten CalculatorsPDFTypeEnum constants with no else branch, the two threading kinds
     * sharing one branch. A new constant needs its own branch that sets title, inputs, outputs and
     * formulas, or the return at the end will not compile.
     */
    when(this){
        CalculatorsPDFTypeEnum.ShoulderMilling -> {
            // The title is the calculator's own view title, a space, then the shared select-view
            // title string, and every branch builds it the same way.
            title = context.getString(R.string.calculator_shoulder_milling_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            // Up to ten input rows, in this order. listOfNotNull keeps the order and drops each
            // entry whose state value is null: a state holding only cuttingDiameterIn and rpmIn
            // gives exactly two rows, with the diameter first.
            inputs = listOfNotNull(
                InputType.CUTTING_DIAMETER.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.ZEFP.returnCalculatorPDFInput(context, state?.zefpIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_TOOTH.returnCalculatorPDFInput(context, state?.feedPerToothIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.DEPTH_OF_CUT.returnCalculatorPDFInput(context, state?.depthOfCutIn, isMetric),
                InputType.RADIAL_ENGAGEMENT.returnCalculatorPDFInput(context, state?.radialEngagementIn, isMetric),
                InputType.LENGTH.returnCalculatorPDFInput(context, state?.lengthIn, isMetric),
                InputType.CORNER_RADIUS.returnCalculatorPDFInput(context, state?.cornerRadiusIn, isMetric)
            )

            // Up to nine output rows. A null output is left out, but a NaN output still gets a
            // row, formatted from 0.0 by returnCalculatorPDFOutput.
            outputs = listOfNotNull(
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_TOOTH.returnCalculatorPDFOutput(context, state?.feedPerToothOut, isMetric),
                OutPutType.EQ_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.equivalentChipThicknessOut, isMetric),
                OutPutType.AVG_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.averageChipThicknessOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.AVG_MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.avgMaterialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            // filterIsInstance keeps only the FormulaItems.Formula elements of the shared list and
            // drops any element of another type, keeping their relative order.
            formulas = millingShoulderFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Disc milling lists the same inputs as shoulder milling, except that depth of cut and
        // corner radius are absent and cutting width is added last. Its output list is identical
        // to the shoulder milling one.
        CalculatorsPDFTypeEnum.DiscMilling -> {
            title = context.getString(R.string.calculator_disc_milling_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.CUTTING_DIAMETER.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.ZEFP.returnCalculatorPDFInput(context, state?.zefpIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_TOOTH.returnCalculatorPDFInput(context, state?.feedPerToothIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.RADIAL_ENGAGEMENT.returnCalculatorPDFInput(context, state?.radialEngagementIn, isMetric),
                InputType.LENGTH.returnCalculatorPDFInput(context, state?.lengthIn, isMetric),
                InputType.CUTTING_WIDTH.returnCalculatorPDFInput(context, state?.cuttingWidthIn, isMetric)
            )

            outputs = listOfNotNull(
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_TOOTH.returnCalculatorPDFOutput(context, state?.feedPerToothOut, isMetric),
                OutPutType.EQ_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.equivalentChipThicknessOut, isMetric),
                OutPutType.AVG_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.averageChipThicknessOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.AVG_MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.avgMaterialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = millingDiscFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Face milling puts depth of cut and KAPRS ahead of ZEFP and has no corner radius row. It
        // is the only report in getData with a WORKING_DIAMETER output, placed first.
        CalculatorsPDFTypeEnum.FaceMilling -> {
            title = context.getString(R.string.calculator_face_milling_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.CUTTING_DIAMETER.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.DEPTH_OF_CUT.returnCalculatorPDFInput(context, state?.depthOfCutIn, isMetric),
                InputType.KAPRS.returnCalculatorPDFInput(context, state?.kaprsIn, isMetric),
                InputType.ZEFP.returnCalculatorPDFInput(context, state?.zefpIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_TOOTH.returnCalculatorPDFInput(context, state?.feedPerToothIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.RADIAL_ENGAGEMENT.returnCalculatorPDFInput(context, state?.radialEngagementIn, isMetric),
                InputType.LENGTH.returnCalculatorPDFInput(context, state?.lengthIn, isMetric),
            )

            outputs = listOfNotNull(
                OutPutType.WORKING_DIAMETER.returnCalculatorPDFOutput(context, state?.workingDiameterOut, isMetric),
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_TOOTH.returnCalculatorPDFOutput(context, state?.feedPerToothOut, isMetric),
                OutPutType.EQ_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.equivalentChipThicknessOut, isMetric),
                OutPutType.AVG_CHIP_THIKNESS.returnCalculatorPDFOutput(context, state?.averageChipThicknessOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.AVG_MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.avgMaterialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = millingFaceFormulaItems.filterIsInstance<FormulaItems.Formula>()
        }
        // The DC row reads cylDiamater and LENGTH_OF_CYLINDER reads lengthOfCylinderIn. Turning
        // uses feed per revolution where the milling reports use feed per tooth, and it has no
        // chip-thickness or average removal-rate outputs.
        CalculatorsPDFTypeEnum.GeneralTurning -> {
            title = context.getString(R.string.calculator_general_turning_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.DC.returnCalculatorPDFInput(context, state?.cylDiamater, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_REVOLUTION.returnCalculatorPDFInput(context, state?.feedPerRevolutionIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.DEPTH_OF_CUT.returnCalculatorPDFInput(context, state?.depthOfCutIn, isMetric),
                InputType.LENGTH_OF_CYLINDER.returnCalculatorPDFInput(context, state?.lengthOfCylinderIn, isMetric)
            )

            outputs = listOfNotNull(
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_REVOLUTION.returnCalculatorPDFOutput(context, state?.feedPerRevolutionOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = generalTurningFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Grooving reports two diameters and a groove width. Its outputs give RPM and cutting
        // speed as min and max pairs instead of single values, after the groove depth.
        CalculatorsPDFTypeEnum.GroovingTurning -> {
            title = context.getString(R.string.calculator_grooving_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.D1.returnCalculatorPDFInput(context, state?.diameter1In, isMetric),
                InputType.D2.returnCalculatorPDFInput(context, state?.diameter2In, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.WIDTH_OF_GROOVE.returnCalculatorPDFInput(context, state?.widthOfGroowIn, isMetric),
                InputType.FEED_PER_REVOLUTION.returnCalculatorPDFInput(context, state?.feedPerRevolutionIn, isMetric),
            )

            outputs = listOfNotNull(
                OutPutType.DEPTH_OF_GROOVE.returnCalculatorPDFOutput(context, state?.depthOfGroove, isMetric),
                OutPutType.RPM_MIN.returnCalculatorPDFOutput(context, state?.rpmMin, isMetric),
                OutPutType.RPM_MAX.returnCalculatorPDFOutput(context, state?.rpmMax, isMetric),
                OutPutType.CUTTING_SPEED_MIN.returnCalculatorPDFOutput(context, state?.cuttingSpeedMin, isMetric),
                OutPutType.CUTTING_SPEED_MAX.returnCalculatorPDFOutput(context, state?.cuttingSpeedMax, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = groovingFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Tolerance inputs are the two diameters plus up to three measured pass diameters. The
        // outputs are the three programmed diameters and the deviation, with no speed or time
        // rows.
        CalculatorsPDFTypeEnum.ToleranceTurning -> {
            title = context.getString(R.string.calculator_tolerance_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.D1.returnCalculatorPDFInput(context, state?.diameter1In, isMetric),
                InputType.D2.returnCalculatorPDFInput(context, state?.diameter2In, isMetric),
                InputType.MEASURED_DIAMETER_PASS1.returnCalculatorPDFInput(context, state?.measuredDiameterPass1, isMetric),
                InputType.MEASURED_DIAMETER_PASS2.returnCalculatorPDFInput(context, state?.measuredDiameterPass2, isMetric),
                InputType.MEASURED_DIAMETER_PASS3.returnCalculatorPDFInput(context, state?.measuredDiameterPass3, isMetric),
            )

            outputs = listOfNotNull(
                OutPutType.DIAMETER_PROGRAMMED_AT.returnCalculatorPDFOutput(context, state?.diameterProgrammedAt1, isMetric),
                OutPutType.DIAMETER_PROGRAMMED_AT_2.returnCalculatorPDFOutput(context, state?.diameterProgrammedAt2, isMetric),
                OutPutType.DIAMETER_PROGRAMMED_AT_3.returnCalculatorPDFOutput(context, state?.diameterProgrammedAt3, isMetric),
                OutPutType.DEVIATION.returnCalculatorPDFOutput(context, state?.deviation, isMetric),
            )

            formulas = toleranceFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // The DEPTH_OF_HOLE row takes its value from lengthIn, so it appears only when lengthIn is
        // set. Cutting speed comes before RPM in these outputs, the reverse of the milling,
        // turning and threading reports.
        CalculatorsPDFTypeEnum.IndexableHolemaking -> {
            title = context.getString(R.string.calculator_indexable_drills_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.CUTTING_DIAMETER.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_REVOLUTION.returnCalculatorPDFInput(context, state?.feedPerRevolutionIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.DEPTH_OF_HOLE.returnCalculatorPDFInput(context, state?.lengthIn, isMetric)
            )

            outputs = listOfNotNull(
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_REVOLUTION.returnCalculatorPDFOutput(context, state?.feedPerRevolutionOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = drillingIndexFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Rows and their order match the indexable drill branch exactly; only the title string and
        // the formula list differ.
        CalculatorsPDFTypeEnum.SolidCarbideHolemaking -> {
            title = context.getString(R.string.calulator_solid_carbide_view_title) + " " + context.getString(R.string.calculator_select_view_title)

            inputs = listOfNotNull(
                InputType.CUTTING_DIAMETER.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.FEED_PER_REVOLUTION.returnCalculatorPDFInput(context, state?.feedPerRevolutionIn, isMetric),
                InputType.FEED_SPEED.returnCalculatorPDFInput(context, state?.feedSpeedIn, isMetric),
                InputType.DEPTH_OF_HOLE.returnCalculatorPDFInput(context, state?.lengthIn, isMetric)
            )

            outputs = listOfNotNull(
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.FEED_SPEED.returnCalculatorPDFOutput(context, state?.feedSpeedOut,isMetric),
                OutPutType.FEED_PER_REVOLUTION.returnCalculatorPDFOutput(context, state?.feedPerRevolutionOut, isMetric),
                OutPutType.MATERIAL_REMOVAL_RATE.returnCalculatorPDFOutput(context, state?.materialRemovalRateOut, isMetric),
                OutPutType.CUTTING_TIME.returnCalculatorPDFOutput(context, state?.cuttingTimeOut, isMetric)

            )

            formulas = drillingSolidFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
        // Both threading kinds share this branch, so their rows and formula list are identical and
        // only getThreadingTitle tells them apart. The DC row here reads cuttingDiameterIn.
        CalculatorsPDFTypeEnum.MillingThreading, CalculatorsPDFTypeEnum.TurningThreading -> {
            title = getThreadingTitle(this, context)

            inputs = listOfNotNull(
                InputType.DC.returnCalculatorPDFInput(context, state?.cuttingDiameterIn, isMetric),
                InputType.CUTTING_SPEED.returnCalculatorPDFInput(context, state?.cuttingSpeedIn, isMetric),
                InputType.RPM.returnCalculatorPDFInput(context, state?.rpmIn, isMetric),
                InputType.THREADS_PER_INCH.returnCalculatorPDFInput(context, state?.threadsPerInchIn, isMetric),
                InputType.PITCH.returnCalculatorPDFInput(context, state?.pitchIn, isMetric)
            )

            // Threads per inch and pitch can appear both as inputs and as outputs, each taken from
            // its own state field.
            outputs = listOfNotNull(
                OutPutType.RPM.returnCalculatorPDFOutput(context, state?.rpmOut, isMetric),
                OutPutType.CUTTING_SPEED.returnCalculatorPDFOutput(context, state?.cuttingSpeedOut, isMetric),
                OutPutType.THREADS_PER_INCH.returnCalculatorPDFOutput(context, state?.threadsPerInchOut, isMetric),
                OutPutType.PITCH.returnCalculatorPDFOutput(context, state?.pitchOut, isMetric)

            )

            formulas = threadMillingFormulaItems.filterIsInstance<FormulaItems.Formula>()

        }
    }


    /**
     * title and formulas are always set; inputs and outputs may be empty but are never null.
     */
    return CalculatorsPDF(title, inputs, outputs, formulas)

}

/**
 * Only MillingThreading gets the thread milling title. Every other constant, non-threading ones
 * included, falls through to the thread turning title, so the result is meaningful only for the
 * two threading kinds, which are the only ones getData passes.
 */
fun getThreadingTitle(enum: CalculatorsPDFTypeEnum, context: Context): String {
    if (enum == CalculatorsPDFTypeEnum.MillingThreading){
        return context.getString(R.string.calculator_thread_milling_view_title) + " " + context.getString(R.string.calculator_select_view_title)
    }
    return context.getString(R.string.calculator_thread_turning_view_title) + " " + context.getString(R.string.calculator_select_view_title)

}


/**
 * Turns one input value into a report row, or returns null when value is null so that getData's
 * listOfNotNull skips it. The number is not converted between unit systems: Double.toString prints
 * it as stored, so 12.0 becomes "12.0", and only the unit label follows isMetric, for example "mm"
 * or "inch" for the length fields.
 */
fun InputType.returnCalculatorPDFInput(context: Context, value: Double?, isMetric: Boolean): CalculatorsPDFData? {

    // Returning before the when means a missing field costs no string lookups and never reaches
    // the else branch.
    if (value == null)
        return null

    // A new Units is built for each call to supply the labels. With isMetric false, its init has
    // already switched the length-based labels to their inch forms, while rev/min and deg stay the
    // same.
    val units = Units(isMetric)

    // Every current InputType constant has a branch here, so the else throws
    // IllegalArgumentException only for a constant added to the enum without a matching branch.
    return when(this){
        // Each branch joins a description string and an abbreviation string as "Description
        // (Abbr)" and pairs the text of value with one unit label from units.
        InputType.CUTTING_DIAMETER -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_cutting_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_cutting_diameter_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.CUTTING_SPEED -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_cutting_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_cutting_speed_abbreviation)})",
            value.toString(),
            units.mPerMin
        )
        InputType.RPM -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_rpm_description)} (" +
                "${context.getString(R.string.calculator_output_label_rpm_abbreviation)})",
            value.toString(),
            units.revPerMin
        )
        InputType.FEED_PER_TOOTH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_per_tooth_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_per_tooth_abbreviation)})",
            value.toString(),
            units.mmPerTooth
        )
        // The feed speed label is "mm/min", or "inch/min" when isMetric is false.
        InputType.FEED_SPEED -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_speed_abbreviation)})",
            value.toString(),
            units.mmPerMin
        )
        InputType.DEPTH_OF_CUT -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_depth_of_cut_ae_description)} (" +
                "${context.getString(R.string.calculator_input_hint_depth_of_cut_ae_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.RADIAL_ENGAGEMENT -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_radial_engagement_ae_description)} (" +
                "${context.getString(R.string.calculator_input_hint_radial_engagement_ae_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.LENGTH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_length_l_description)} (" +
                "${context.getString(R.string.calculator_input_hint_length_l_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.CORNER_RADIUS -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_corner_radius_re_description)} (" +
                "${context.getString(R.string.calculator_input_hint_corner_radius_re_abbreviation)})",
            value.toString(),
            units.mm
        )
        // ZEFP is the only input that uses toFormattedString, so a whole value such as 4.0 prints
        // as "4" and not "4.0". Its type is units.amount, which init never changes.
        InputType.ZEFP -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_zefp_description)} (" +
                "${context.getString(R.string.calculator_input_hint_zefp_abbreviation)})",
            value.toFormattedString(),
            units.amount
        )
        // KAPRS uses units.deg, which is the same label in both unit systems.
        InputType.KAPRS -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_kaprs_description)} (" +
                "${context.getString(R.string.calculator_input_hint_kaprs_abbreviation)})",
            value.toString(),
            units.deg
        )
        InputType.CUTTING_WIDTH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_cutting_width_ap_description)} (" +
                "${context.getString(R.string.calculator_input_hint_cutting_width_ap_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.D1-> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_cutting_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_cutting_diameter_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.D2 -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_end_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_end_diameter_abbrevation)})",
            value.toString(),
            units.mm
        )
        InputType.DC -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_cylindrical_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_cylindrical_diameter_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.FEED_PER_REVOLUTION -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_per_rev_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_per_rev_abbreviation)})",
            value.toString(),
            units.mmPerRev
        )
        InputType.LENGTH_OF_CYLINDER -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_length_of_cylinder_description)} (" +
                "${context.getString(R.string.calculator_input_hint_length_of_cylinder_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.WIDTH_OF_GROOVE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_width_of_groove_w_description)} (" +
                "${context.getString(R.string.calculator_input_hint_width_of_groove_w_abbreviation)})",
            value.toString(),
            units.mm
        )
        // Each of the three measured-pass rows has its own ordinal label strings and the length
        // label, so the passes stay distinguishable in the report.
        InputType.MEASURED_DIAMETER_PASS1 -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_first_measured_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_first_measured_diameter_abbrevation)})",
            value.toString(),
            units.mm
        )
        InputType.MEASURED_DIAMETER_PASS2-> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_second_measured_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_second_measured_diameter_abbrevation)})",
            value.toString(),
            units.mm
        )
        InputType.MEASURED_DIAMETER_PASS3 -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_third_measured_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_third_measured_diameter_abbrevation)})",
            value.toString(),
            units.mm
        )
        // The hole depth row uses its own depth strings and the length label, separate from the
        // strings of the LENGTH row.
        InputType.DEPTH_OF_HOLE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_depth_l_description)} (" +
                "${context.getString(R.string.calculator_input_hint_depth_l_abbreviation)})",
            value.toString(),
            units.mm
        )
        // Threads per inch has no unit, so type is null, which the nullable type field of
        // CalculatorsPDFData allows.
        InputType.THREADS_PER_INCH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_threads_per_inch_tpi_description)} (" +
                "${context.getString(R.string.calculator_input_hint_threads_per_inch_tpi_abbreviation)})",
            value.toString(),
            null
        )
        InputType.PITCH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_pitch_p_description)} (" +
                "${context.getString(R.string.calculator_input_hint_pitch_p_abbreviation)})",
            value.toString(),
            units.mm
        )
        InputType.REMOVAL_RATE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_mrr_description)} (" +
                "${context.getString(R.string.calculator_output_label_avg_mrr_abbreviation)})",
            value.toString(),
            units.cm3PerMin
        )
        else -> throw IllegalArgumentException("No calculatorInputType found for $this")
    }
}

/**
 * Prints a whole, finite number with no decimals and anything else with two, using String.format
 * with the default locale. For example, 3.0 gives "3" and 3.456 gives "3.46", while in a locale
 * that uses comma decimals 2.5 gives "2,50".
 */
fun Double.toFormattedString(): String {
    // floor(x) == x holds for whole numbers but also for infinities, so the isInfinite check sends
    // infinities to the two-decimal branch, where they print as "Infinity". NaN fails the equality
    // and prints as "NaN".
    return if (this == floor(this) && !this.isInfinite()) {
        // %.0f only drops the fraction here, since the value is already whole.
        String.format("%.0f", this)
    } else {
        // %.2f rounds half-up to two places, so 0.125 gives "0.13".
        String.format("%.2f", this)
    }
}

/**
 * Turns one computed value into a report row and returns null for a null output, so that row is
 * skipped. Unlike the input version, the text comes from OutPutFormatter.format with the row's
 * OutPutType, so it depends on that formatter and its useMetric setting.
 */
fun OutPutType.returnCalculatorPDFOutput(context: Context, output: Double?, isMetric: Boolean): CalculatorsPDFData?{

    if (output == null)
        return null

    // NaN results are replaced by 0.0 before formatting, so a cutting time that came out NaN is
    // formatted as zero. Infinite values are not replaced and pass through unchanged.
    val cleanedOutput: Double = if (output.isNaN()){
        0.0
    } else {
        output
    }

    // The labels come from Units just as for inputs, so the same isMetric gives an input and its
    // matching output the same label.
    val units = Units(isMetric)

    // Sets the formatter's shared useMetric flag before any format call below. It is set again on
    // every call, so each row is formatted for the unit system passed with it, matching its label.
    OutPutFormatter.useMetric = isMetric

    // Every OutPutType constant except COMMON has a branch, so COMMON reaches the else and throws
    // IllegalArgumentException; getData never passes COMMON.
    return when(this){
        // Output rows use the same "Description (Abbr)" pattern and, for quantities such as
        // cutting speed and RPM, the same label strings as the input rows, so an input and its
        // output read alike in the report.
        OutPutType.CUTTING_SPEED -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_cutting_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_cutting_speed_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mPerMin
        )
        // The min and max variants have their own label strings but share the speed unit label
        // with the single cutting speed row.
        OutPutType.CUTTING_SPEED_MIN -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_min_cutting_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_min_cutting_speed_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mPerMin
        )
        OutPutType.CUTTING_SPEED_MAX -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_max_cutting_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_max_cutting_speed_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mPerMin
        )
        OutPutType.RPM -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_rpm_description)} (" +
                "${context.getString(R.string.calculator_output_label_rpm_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this
            ),
            units.revPerMin
        )
        OutPutType.RPM_MIN -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_min_rpm_description)} (" +
                "${context.getString(R.string.calculator_output_label_min_rpm_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.revPerMin
        )
        OutPutType.RPM_MAX -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_max_rpm_description)} (" +
                "${context.getString(R.string.calculator_output_label_max_rpm_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this
            ),
            units.revPerMin
        )
        OutPutType.FEED_SPEED -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_speed_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this
            ),
            units.mmPerMin
        )
        OutPutType.FEED_PER_TOOTH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_per_tooth_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_per_tooth_abbreviation)})",
            OutPutFormatter.format( cleanedOutput, this),
            units.mmPerTooth
        )
        // Material removal rate and its average share the volume label, cm³/min or in³/min.
        OutPutType.MATERIAL_REMOVAL_RATE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_mrr_description)} (" +
                "${context.getString(R.string.calculator_output_label_mrr_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.cm3PerMin
        )
        OutPutType.AVG_MATERIAL_REMOVAL_RATE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_avg_mrr_description)} (" +
                "${context.getString(R.string.calculator_output_label_avg_mrr_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.cm3PerMin
        )
        // Both chip thickness rows use the length label, mm or inch.
        OutPutType.EQ_CHIP_THIKNESS -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_eq_chip_thickness_he_description)} (" +
                "${context.getString(R.string.calculator_output_label_eq_chip_thickness_he_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.AVG_CHIP_THIKNESS -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_avg_chip_thickness_hm_description)} (" +
                "${context.getString(R.string.calculator_output_label_avg_chip_thickness_hm_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        // Cutting time is labelled with units.min, which is "mm:ss" in both unit systems, not the
        // "min" that Unit.MIN gives.
        OutPutType.CUTTING_TIME -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_cutting_time_tc_description)} (" +
                "${context.getString(R.string.calculator_output_label_cutting_time_tc_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.min
        )
        OutPutType.FEED_PER_REVOLUTION -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_per_rev_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_per_rev_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mmPerRev
        )
        OutPutType.DEPTH_OF_GROOVE -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_depth_of_groove_lm_description)} (" +
                "${context.getString(R.string.calculator_output_label_depth_of_groove_lm_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        // The three programmed-diameter rows take their labels from input-hint strings, and all of
        // them use the length label.
        OutPutType.DIAMETER_PROGRAMMED_AT -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_first_programmed_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_first_programmed_diameter_abbrevation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.DIAMETER_PROGRAMMED_AT_2 -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_second_programmed_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_second_programmed_diameter_abbrevation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.DIAMETER_PROGRAMMED_AT_3 -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_third_programmed_diameter_description)} (" +
                "${context.getString(R.string.calculator_input_hint_third_programmed_diameter_abbrevation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.DEVIATION -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_deviation_diameter_programmed_at_description)} (" +
                "${context.getString(R.string.calculator_output_label_deviation_diameter_programmed_at_abbrevation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        // Of the reports built in getData, only face milling includes this row.
        OutPutType.WORKING_DIAMETER -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_working_diameter_description)} (" +
                "${context.getString(R.string.calculator_output_label_working_diameter_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.THREADS_PER_INCH -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_threads_per_inch_tpi_description)} (" +
                "${context.getString(R.string.calculator_input_hint_threads_per_inch_tpi_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            null
        )
        OutPutType.PITCH-> CalculatorsPDFData(
            "${context.getString(R.string.calculator_input_hint_pitch_p_description)} (" +
                "${context.getString(R.string.calculator_input_hint_pitch_p_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, this),
            units.mm
        )
        OutPutType.FEED_SPEED_HOLE_MAKING -> CalculatorsPDFData(
            "${context.getString(R.string.calculator_output_label_feed_speed_description)} (" +
                "${context.getString(R.string.calculator_output_label_feed_speed_abbreviation)})",
            OutPutFormatter.format(cleanedOutput, OutPutType.CUTTING_SPEED),
            units.mmPerMin
        )

        else -> throw IllegalArgumentException("No calculatorOutputType found for $this")
    }

}
