/*
 * Exposes the ResolutionsComponent Builder so its holder can create that subcomponent.
 */
package com.cyritia.app.ui.optimize.resolutions

interface ResolutionsFragmentComponent {
    val resolutionsComponentBuilder: ResolutionsComponent.Builder
}
