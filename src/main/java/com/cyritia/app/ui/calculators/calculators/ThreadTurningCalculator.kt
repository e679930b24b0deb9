/*
 * Same pitch and threads-per-inch conversion: 25.4/16 = 1.5875.
 */
package com.cyritia.app.ui.calculators.calculators

class ThreadTurningCalculator : BaseCalculator() {
    fun numberOfThreadsPerInch(pitch: Double): Double {
        return 25.4 / pitch
    }

    fun pitch(tpi: Double): Double {
        return 25.4 / tpi
    }
}
