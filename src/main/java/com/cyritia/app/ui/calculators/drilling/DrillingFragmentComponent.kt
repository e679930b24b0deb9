/*
 * Exposes DrillingComponent.Builder so fragments can build their own DrillingComponent.
 */
package com.cyritia.app.ui.calculators.drilling

interface DrillingFragmentComponent {

    val drillingComponentBuilder: DrillingComponent.Builder
}
