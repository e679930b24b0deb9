/*
 * Turns a semicolon-separated raw resource into ToolOptimization objects, one per distinct
 * tool-type text in the first column. createListFromFile reads every line on the IO dispatcher and
 * skips the header. It groups rows first by tool type, then in createFailures by failure-mode
 * text, and createGrades turns each row of a group into one Grade. A row too short for a needed
 * column drops its whole tool group. Unknown tool-type or failure-mode text throws
 * IllegalArgumentException out of the call.
 */
package com.cyritia.app.ui.optimize

import android.content.Context
import androidx.annotation.RawRes
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class OptimizationCsvParser(private val context: Context) {

    companion object {
        /**
         * Column positions within one split row. Every row needs indices 1 to 13, while the
         * description at index 14 is read only from the first row of each failure-mode group.
         */
        private const val TOOL_TYPE_INDEX = 0
        private const val GRADE_INDEX = 1
        private const val FAILURE_MODE_INDEX = 2
        private const val FAILURE_DESCRIPTION_INDEX = 14
        private const val RESOLUTIONS_START_INDEX = 3
        /**
         * subList treats the end index as exclusive, so resolutions are columns 3 to 10, eight
         * values, and column 11 is never read.
         */
        private const val RESOLUTIONS_END_INDEX = 11
        private const val ALTERNATIVE_CHIP_BREAKER_1_INDEX = 12
        private const val ALTERNATIVE_CHIP_BREAKER_2_INDEX = 13
        private const val CHAR_SET = "UTF-8"
    }

    /**
     * groupBy keeps the order in which tool types first appear, so the output follows the file
     * order. Groups that hit an index error come back as null and are dropped by mapNotNull.
     */
    suspend fun createListFromFile(@RawRes fileRes: Int): List<ToolOptimization> = withContext(Dispatchers.IO) {
        // The first line is the header row
        readFile(fileRes)
                .drop(1)
                .map { it.split(";") }
                .groupBy { it[TOOL_TYPE_INDEX] }
                .mapNotNull { createToolFailureInfo(it) }
    }

    /**
     * readLines reads to the end and closes the reader, so the raw resource stream is not left
     * open after the call.
     */
    private fun readFile(@RawRes fileRes: Int): List<String> {
        return context.resources.openRawResource(fileRes)
                .bufferedReader(Charset.forName(CHAR_SET))
                .readLines()
    }

    /**
     * Only IndexOutOfBoundsException is caught, so one short row anywhere in the group loses the
     * whole tool type. An IllegalArgumentException from getType or getFailureMode passes straight
     * through.
     */
    private fun createToolFailureInfo(entry: Map.Entry<String, List<List<String>>>): ToolOptimization? {
        return try {
            ToolOptimization(
                    type = getType(entry.key),
                    failures = createFailures(entry.value)
            )
        } catch (e: IndexOutOfBoundsException) {
            Timber.d("Failed to parse Grade ${entry.key} with entries ${entry.value}")
            return null
        }
    }

    /**
     * Groups on the raw column text before lowercasing, so rows reading "Notch wear" and "notch
     * wear" form two Failure entries that both map to NOTCH_WEAR. The description comes from the
     * first row of each group; column 14 of later rows is ignored.
     */
    private fun createFailures(failures: List<List<String>>): List<Failure> {
        return failures
                .groupBy { it[FAILURE_MODE_INDEX] }
                .map {
                    Failure(
                            mode = getFailureMode(it.key.toLowerCase(Locale.getDefault())),
                            description = it.value.first()[FAILURE_DESCRIPTION_INDEX],
                            grades = createGrades(it.value)
                    )
                }
    }

    /**
     * Produces one Grade per row, in file order. alternatives always holds exactly two entries,
     * and resolutions is a subList view of the split row rather than a separate list.
     */
    private fun createGrades(grades: List<List<String>>): List<Grade> {
        return grades.map { entry ->
            Grade(
                    name = entry[GRADE_INDEX],
                    alternatives = listOf(
                            entry[ALTERNATIVE_CHIP_BREAKER_1_INDEX],
                            entry[ALTERNATIVE_CHIP_BREAKER_2_INDEX]
                    ),
                    resolutions = entry.subList(RESOLUTIONS_START_INDEX, RESOLUTIONS_END_INDEX)
            )
        }
    }

    /**
     * Lowercasing lets any capitalization match, but every other character must match exactly,
     * including the dashes. The three edge-flaking variants use an en dash and the two
     * chip-jamming ones a hyphen, so "Edge Flaking – Milling" maps to EDGE_FLAKING_MILLING.
     */
    private fun getFailureMode(failureModeText: String): FailureMode {
        return when (failureModeText.toLowerCase()) {
            "chip jamming - long chips" -> FailureMode.CHIP_JAMMING_DUE_TO_LONG_CHIPS
            "thermal cracking" -> FailureMode.THERMAL_CRACKING
            "edge flaking" -> FailureMode.EDGE_FLAKING
            "graphitization" -> FailureMode.GRAPHITIZATION
            "chemical wear" -> FailureMode.CHEMICAL_WEAR
            "edge flaking – interrupted cut" -> FailureMode.EDGE_FLAKING_INTERRUPTED_CUT
            "chip hammering" -> FailureMode.CHIP_HAMMERING
            "edge breakage" -> FailureMode.EDGE_BREAKAGE
            "edge flaking – milling" -> FailureMode.EDGE_FLAKING_MILLING
            "hard chip control" -> FailureMode.HARD_CHIP_CONTROL
            "edge flaking – continuous cut" -> FailureMode.EDGE_FLAKING_CONTINUOUS_CUT
            "poor chip control" -> FailureMode.POOR_CHIP_CONTROL
            "crater wear" -> FailureMode.CRATER_WEAR
            "poor surface finish" -> FailureMode.POOR_SURFACE_FINISH
            "edge chipping" -> FailureMode.EDGE_CHIPPING
            "plastic deformation" -> FailureMode.PLASTIC_DEFORMATION
            "built-up edge" -> FailureMode.BUILT_UP_EDGE
            "vibrations" -> FailureMode.VIBRATIONS
            "rapid flank wear" -> FailureMode.RAPID_FLANK_WEAR
            "chip jamming - short chips" -> FailureMode.CHIP_JAMMING_DESPITE_SHORT_CHIPS
            "notch wear" -> FailureMode.NOTCH_WEAR
            else -> throw IllegalArgumentException("Could not parse failure mode: $failureModeText")
        }
    }

    /**
     * Matching is exact and case-sensitive, unlike getFailureMode, so "milling" throws where
     * "Milling" succeeds.
     */
    private fun getType(typeText: String): ToolType {
        return when (typeText) {
            "Milling" -> ToolType.MILLING
            "Ceramics" -> ToolType.CERAMICS
            "PCD" -> ToolType.PCD
            "PCBN" -> ToolType.PCBN
            "Turning" -> ToolType.TURNING
            "Holemaking" -> ToolType.HOLE_MAKING
            else -> throw IllegalArgumentException("Could not parse type: $typeText")
        }
    }
}
