/*
 * Immutable snapshot of the settings screen: entries, login flag and username.
 */
package com.cyritia.app.ui.settings

import com.cyritia.app.data.SettingView

data class SettingsState(
    val settingsList: List<SettingView>,
    val isLoggedIn: Boolean,
    val username: String
)
