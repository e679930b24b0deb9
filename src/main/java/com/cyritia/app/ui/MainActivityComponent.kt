/*
 * Exposes the builder that creates the activity-scoped MainComponent.
 */
package com.cyritia.app.ui

interface MainActivityComponent {
    val mainComponentBuilder: MainComponent.Builder
}
