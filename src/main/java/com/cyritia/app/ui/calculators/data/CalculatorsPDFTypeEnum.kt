/*
 * Lists the calculator kinds getData can turn into a report, each choosing its own rows, title and
 * formulas.
 */
package com.cyritia.app.ui.calculators.data

enum class CalculatorsPDFTypeEnum {
    ShoulderMilling,
    DiscMilling,
    FaceMilling,
    GeneralTurning,
    GroovingTurning,
    ToleranceTurning,
    IndexableHolemaking,
    SolidCarbideHolemaking,
    TurningThreading,
    MillingThreading
}
