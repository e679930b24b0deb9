/*
 * Gives the builder for SettingsComponent, which SettingsFragment obtains from its context.
 */
package com.cyritia.app.ui.settings

interface SettingsFragmentComponent {
    val settingsComponentBuilder: SettingsComponent.Builder
}
