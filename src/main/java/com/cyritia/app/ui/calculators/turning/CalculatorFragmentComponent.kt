/*
 * Exposes the builder used to create CalculatorComponent.
 */
package com.cyritia.app.ui.calculators.turning

interface CalculatorFragmentComponent {

    val calculatorComponentBuilder: CalculatorComponent.Builder
}
