/*
 * Converts an imperial input to its metric value, choosing the factor by InputType: feet to metres
 * for cutting speed, cubic inches to cubic centimetres for removal rate, and inches to millimetres
 * for every unlisted type.
 */
package com.cyritia.app.ui.calculators.calculators

import com.cyritia.app.ui.calculators.data.InputType

class ImperialToMetricConverter {
    fun convertInput(imperialNumber: Double, type: InputType): Double {
        return when (type) {
            InputType.CUTTING_SPEED -> meterPerMinute(imperialNumber)
            InputType.REMOVAL_RATE -> qubicCmPerMinute(imperialNumber)
            // These four types are returned unchanged.
            InputType.RPM -> imperialNumber
            InputType.KAPRS -> imperialNumber
            InputType.PITCH -> imperialNumber
            InputType.ZEFP -> imperialNumber
            else -> plain(imperialNumber)
        }
    }

    private fun plain(inches: Double) = inches * 25.4

    private fun qubicCmPerMinute(cubicInchesPerMinute: Double) = cubicInchesPerMinute * 16.387064

    private fun meterPerMinute(feetPerMinute: Double) = feetPerMinute * 0.3048
}
