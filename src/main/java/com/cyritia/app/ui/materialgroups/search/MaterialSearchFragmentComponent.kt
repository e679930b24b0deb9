/*
 * Exposes the builder that creates the injector for MaterialSearchFragment.
 */
package com.cyritia.app.ui.materialgroups.search

interface MaterialSearchFragmentComponent {
    fun getMaterialSearchComponentBuilder(): MaterialSearchComponent.Builder
}
