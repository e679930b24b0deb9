/*
 * Contract for the settings screen: observable state plus login-check and sign-out actions.
 */
package com.cyritia.app.ui.settings

import androidx.lifecycle.LiveData

interface SettingsModel {
    val state: LiveData<SettingsState>
    fun checkIfIsLoggedIn()
    fun signOut()
}
