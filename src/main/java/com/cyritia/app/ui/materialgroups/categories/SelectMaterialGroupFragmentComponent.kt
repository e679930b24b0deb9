/*
 * Exposes the builder that fragments use to create the selection subcomponent.
 */
package com.cyritia.app.ui.materialgroups.categories

interface SelectMaterialGroupFragmentComponent {

    val selectMaterialGroupComponentBuilder: SelectMaterialGroupComponent.Builder
}
