/*
 * Lists four calculator categories: turning, milling, holemaking and threading.
 */
package com.cyritia.app.ui.calculators.data

enum class CalculatorType {
    TURNING,
    MILLING,
    HOLEMAKING,
    THREADING
}
