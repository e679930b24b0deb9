/*
 * Implementers hand out a MillingComponent.Builder for creating milling components.
 */
package com.cyritia.app.ui.calculators.milling

interface MillingFragmentComponent {
    val millingComponentBuilder: MillingComponent.Builder
}
