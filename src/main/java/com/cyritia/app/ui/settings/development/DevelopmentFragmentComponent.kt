/*
 * Exposes the builder that DevelopmentFragment uses to create its subcomponent.
 */
package com.cyritia.app.ui.settings.development

interface DevelopmentFragmentComponent {
    val developmentComponentBuilder: DevelopmentComponent.Builder
}
