/*
 * Exposes the builder the fragment uses in onAttach to create its injection subcomponent.
 */
package com.cyritia.app.ui.optimize.failure

interface SelectFailureFragmentComponent {

    val selectFailureComponentBuilder: SelectFailureComponent.Builder
}
