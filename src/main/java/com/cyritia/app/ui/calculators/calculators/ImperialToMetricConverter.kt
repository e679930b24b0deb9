package com.cyritia.app.ui.calculators.calculators

import com.cyritia.app.ui.calculators.data.InputType

class ImperialToMetricConverter {
    /**
     * Converts an imperial entry to metric by input type. Rpm, angles, pitch and tooth count stay
     * unchanged, and every other type is treated as a length in inches.
     */
    fun convertInput(metricNumber: Double, type: InputType): Double {
        return when (type) {
            InputType.CUTTING_SPEED -> meterPerMinute(metricNumber)
            InputType.REMOVAL_RATE -> qubicCmPerMinute(metricNumber)
            InputType.RPM -> metricNumber
            InputType.KAPRS -> metricNumber
            InputType.PITCH -> metricNumber
            InputType.ZEFP -> metricNumber
            else -> plain(metricNumber)
        }
    }

    private fun plain(metricNumber: Double) = metricNumber * 25.4

    /**
     * Cubic inches to cm³.
     */
    private fun qubicCmPerMinute(qubicCmPerMinute: Double) = qubicCmPerMinute * 16.387064

    /**
     * Feet per minute to m/min.
     */
    private fun meterPerMinute(meterPerMinute: Double) = meterPerMinute * 0.3048
}
