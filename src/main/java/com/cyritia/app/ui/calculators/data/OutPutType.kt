/*
 * Names each computed result a calculator can show. returnCalculatorPDFOutput turns every constant
 * except COMMON into a report row and throws IllegalArgumentException for COMMON.
 */
package com.cyritia.app.ui.calculators.data

enum class OutPutType {
    CUTTING_SPEED,
    CUTTING_SPEED_MIN,
    CUTTING_SPEED_MAX,
    FEED_PER_REVOLUTION,
    RPM,
    RPM_MIN,
    RPM_MAX,
    FEED_SPEED,
    FEED_SPEED_HOLE_MAKING,
    FEED_PER_TOOTH,
    MATERIAL_REMOVAL_RATE,
    AVG_MATERIAL_REMOVAL_RATE,
    EQ_CHIP_THIKNESS,
    AVG_CHIP_THIKNESS,
    CUTTING_TIME,
    DEPTH_OF_GROOVE,
    DIAMETER_PROGRAMMED_AT,
    DIAMETER_PROGRAMMED_AT_2,
    DIAMETER_PROGRAMMED_AT_3,
    DEVIATION,
    COMMON,
    WORKING_DIAMETER,
    THREADS_PER_INCH,
    PITCH
}
