/*
 * Immutable state for the settings screen: its entries, login status and user name.
 */
package com.cyritia.app.ui.utilities

import com.cyritia.app.data.SettingView

data class SettingsState(
    val settingsList: List<SettingView>,
    val isLoggedIn: Boolean,
    val username: String
)
