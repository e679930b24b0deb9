/*
 * Converts between pitch and threads per inch: 25.4/1.5 ≈ 16.93.
 */
package com.cyritia.app.ui.calculators.calculators

class ThreadMillingCalculator : BaseCalculator() {
    fun numberOfThreadsPerInch(pitch: Double): Double {
        return 25.4 / pitch
    }

    fun pitch(tpi: Double): Double {
        return 25.4 / tpi
    }
}
