/*
 * Gives a fragment's host context the SuggestComponent builder, so the fragment can build and
 * inject its subcomponent.
 */
package com.cyritia.app.ui.suggest

interface SuggestFragmentComponent {

    val suggestComponentBuilder: SuggestComponent.Builder
}
