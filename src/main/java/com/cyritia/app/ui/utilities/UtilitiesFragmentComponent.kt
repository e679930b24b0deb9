/*
 * Exposes the builder that UtilitiesFragment uses in onAttach to inject itself.
 */
package com.cyritia.app.ui.utilities

interface UtilitiesFragmentComponent {
  val utilitiesComponentBuilder: UtilitiesComponent.Builder
}
