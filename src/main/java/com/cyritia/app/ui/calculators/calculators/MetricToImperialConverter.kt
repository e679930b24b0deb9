/*
 * Converts a metric result for imperial display by dividing by the same factors that
 * ImperialToMetricConverter multiplies by, so the two are inverses for the cutting speed, removal
 * rate and length cases.
 */
package com.cyritia.app.ui.calculators.calculators

import com.cyritia.app.ui.calculators.data.OutPutType

class MetricToImperialConverter {
    fun convertOutput(metricNumber: Double, type: OutPutType): Double {
        return when (type) {
            OutPutType.CUTTING_SPEED -> meterPerMinute(metricNumber)
            OutPutType.MATERIAL_REMOVAL_RATE, OutPutType.AVG_MATERIAL_REMOVAL_RATE -> qubicCmPerMinute(metricNumber)
            // These four output types are returned unchanged.
            OutPutType.RPM,
            OutPutType.PITCH,
            OutPutType.THREADS_PER_INCH,
            OutPutType.CUTTING_TIME -> metricNumber
            else -> plain(metricNumber)
        }
    }

    private fun plain(metricNumber: Double) = metricNumber / 25.4

    private fun qubicCmPerMinute(qubicCmPerMinute: Double) = qubicCmPerMinute / 16.387064

    private fun meterPerMinute(meterPerMinute: Double) = meterPerMinute / 0.3048
}
