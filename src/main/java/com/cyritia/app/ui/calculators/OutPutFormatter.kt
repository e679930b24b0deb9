/*
 * Turns calculator results into display strings, with a fixed number of decimals chosen by output
 * kind and by unit system. Callers use format, which reads the shared useMetric flag and passes
 * the number to either the metric or the imperial table. Cutting time is shown as minutes and
 * seconds instead of decimals. A null number gives an empty string, except for the removal rates,
 * which give "n/a". String.format uses the default locale, so the decimal separator can change
 * with the device locale.
 */
package com.cyritia.app.ui.calculators

import com.cyritia.app.ui.calculators.data.OutPutType
import java.util.concurrent.TimeUnit

class OutPutFormatter {

    companion object Factory {
        private const val empty = ""
        private const val na = "n/a"
        private const val zeroDecimals = "%.0f"
        private const val oneDecimals = "%.1f"
        private const val twoDecimals = "%.2f"
        private const val threeDecimals = "%.3f"
        private const val fourDecimals = "%.4f"

        /**
         * This lives in the companion, so it is one value for the whole process, and setting it
         * changes every later format call; true selects metricFormat.
         */
        var useMetric = true

        fun format(num: Double?, type: OutPutType): String {
            return if (useMetric) {
                metricFormat(num, type)
            } else {
                imperialFormat(num, type)
            }
        }

        /**
         * Most groups get one more decimal than in metric. For example, 0.25 as FEED_PER_TOOTH
         * prints "0.2500" here and "0.250" in metric. THREADS_PER_INCH gets four decimals here but
         * zero in metric.
         */
        private fun imperialFormat(num: Double?, type: OutPutType): String {
            return when (type) {
                OutPutType.RPM,
                OutPutType.RPM_MAX,
                OutPutType.RPM_MIN,
                OutPutType.CUTTING_SPEED,
                OutPutType.CUTTING_SPEED_MAX,
                OutPutType.CUTTING_SPEED_MIN,
                OutPutType.COMMON -> {
                    if (num != null) String.format(zeroDecimals, num) else empty
                }
                OutPutType.FEED_SPEED -> {
                    if (num != null) String.format(oneDecimals, num) else empty
                }
                OutPutType.DEPTH_OF_GROOVE,
                OutPutType.FEED_SPEED_HOLE_MAKING -> {
                    if (num != null) String.format(twoDecimals, num) else empty
                }
                // Only the removal rates show "n/a" for a missing value; every other kind shows an
                // empty string.
                OutPutType.MATERIAL_REMOVAL_RATE,
                OutPutType.AVG_MATERIAL_REMOVAL_RATE -> {
                    if (num != null) String.format(threeDecimals, num) else na
                }

                OutPutType.DEVIATION,
                OutPutType.FEED_PER_TOOTH,
                OutPutType.FEED_PER_REVOLUTION,
                OutPutType.DIAMETER_PROGRAMMED_AT,
                OutPutType.DIAMETER_PROGRAMMED_AT_2,
                OutPutType.DIAMETER_PROGRAMMED_AT_3,
                OutPutType.WORKING_DIAMETER,
                OutPutType.THREADS_PER_INCH,
                OutPutType.PITCH,
                OutPutType.AVG_CHIP_THIKNESS,
                OutPutType.EQ_CHIP_THIKNESS -> {
                    if (num != null) String.format(fourDecimals, num) else empty
                }
                // Cutting time ignores the unit system and goes through the same
                // minutes-and-seconds path in both tables.
                OutPutType.CUTTING_TIME -> {
                    if (num != null) formatCuttingTime(num) else empty
                }
            }
        }

        private fun metricFormat(num: Double?, type: OutPutType): String {
            // Because the when covers every case with no else branch, adding an OutPutType value
            // stops compilation until both tables handle it.
            return when (type) {
                OutPutType.RPM,
                OutPutType.RPM_MAX,
                OutPutType.RPM_MIN,
                OutPutType.CUTTING_SPEED,
                OutPutType.CUTTING_SPEED_MAX,
                OutPutType.CUTTING_SPEED_MIN,
                OutPutType.THREADS_PER_INCH,
                OutPutType.COMMON -> {
                    if (num != null) String.format(zeroDecimals, num) else empty
                }
                OutPutType.FEED_SPEED,
                OutPutType.FEED_SPEED_HOLE_MAKING,
                OutPutType.DEPTH_OF_GROOVE -> {
                    if (num != null) String.format(oneDecimals, num) else empty
                }
                OutPutType.MATERIAL_REMOVAL_RATE,
                OutPutType.AVG_MATERIAL_REMOVAL_RATE -> {
                    if (num != null) String.format(twoDecimals, num) else na
                }
                OutPutType.DEVIATION,
                OutPutType.FEED_PER_TOOTH,
                OutPutType.DIAMETER_PROGRAMMED_AT,
                OutPutType.DIAMETER_PROGRAMMED_AT_2,
                OutPutType.DIAMETER_PROGRAMMED_AT_3,
                OutPutType.WORKING_DIAMETER,
                OutPutType.FEED_PER_REVOLUTION,
                OutPutType.AVG_CHIP_THIKNESS,
                OutPutType.PITCH,
                OutPutType.EQ_CHIP_THIKNESS -> {
                    if (num != null) String.format(threeDecimals, num) else empty
                }
                OutPutType.CUTTING_TIME -> {
                    if (num != null) formatCuttingTime(num) else empty
                }
            }
        }

        /**
         * The input is taken as minutes. For example, 2.5 becomes 150000 ms, which splits into 2
         * minutes and 30 seconds and prints as "02:30".
         */
        private fun formatCuttingTime(num: Double): String {

            // toLong drops any fractional millisecond, truncating toward zero rather than
            // rounding.
            var millis = (num * 60 * 1000).toLong()

            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            // Taking away the whole minutes leaves only the remainder, so seconds stays in 0..59.
            millis -= TimeUnit.MINUTES.toMillis(minutes)

            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
            millis -= TimeUnit.SECONDS.toMillis(seconds)

            // Show a positive time below one second as one second instead of zero
            if (minutes == 0L && seconds == 0L && millis > 0)
                return "00:01"

            // %02d sets only a minimum width, so 125 minutes prints as "125:00".
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
}
