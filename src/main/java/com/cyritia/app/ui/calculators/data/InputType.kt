/*
 * Names each input quantity a calculator can take. returnCalculatorPDFInput has a branch for every
 * constant, turning it into a labelled, unit-tagged report row.
 */
package com.cyritia.app.ui.calculators.data

enum class InputType {
    D1,
    D2,
    CUTTING_SPEED,
    FEED_PER_REVOLUTION,
    RPM,
    REMOVAL_RATE,
    FEED_SPEED,
    DC,
    LENGTH_OF_CYLINDER,
    MEASURED_DIAMETER_PASS1,
    MEASURED_DIAMETER_PASS2,
    MEASURED_DIAMETER_PASS3,
    DEPTH_OF_CUT,
    CUTTING_DIAMETER,
    FEED_PER_TOOTH,
    RADIAL_ENGAGEMENT,
    LENGTH,
    DEPTH_OF_HOLE,
    CORNER_RADIUS,
    ZEFP,
    KAPRS,
    CUTTING_WIDTH,
    WIDTH_OF_GROOVE,
    THREADS_PER_INCH,
    PITCH
}
