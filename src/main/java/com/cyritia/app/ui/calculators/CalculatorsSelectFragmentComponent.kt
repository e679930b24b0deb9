/*
 * Exposes the subcomponent builder the fragment uses for injection.
 */
package com.cyritia.app.ui.calculators

interface CalculatorsSelectFragmentComponent {

    val calculatorsSelectComponentBuilder: CalculatorSelectComponent.Builder
}
