/*
 * Exposes the builder that fragments use to create a ThreadingComponent.
 */
package com.cyritia.app.ui.calculators.threading

interface ThreadingFragmentComponent {
    val threadingComponentBuilder: ThreadingComponent.Builder
}
