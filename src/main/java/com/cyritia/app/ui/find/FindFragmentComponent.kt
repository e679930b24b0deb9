/*
 * Exposes a FindComponent builder so a parent component can hand out the find subcomponent.
 */
package com.cyritia.app.ui.find

interface FindFragmentComponent {
    val findComponentBuilder: FindComponent.Builder
}
