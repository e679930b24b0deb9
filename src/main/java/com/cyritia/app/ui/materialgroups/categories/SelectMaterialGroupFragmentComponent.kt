package com.cyritia.app.ui.materialgroups.categories

/**
 * Implemented by whatever getComponentAs returns from the context; the fragment fails to inject
 * without it.
 */
internal interface SelectMaterialGroupFragmentComponent {

    val selectMaterialGroupComponentBuilder: SelectMaterialGroupComponent.Builder
}
