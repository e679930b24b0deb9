/*
 * Contract for the main screen's model, covering the onboarding flag, startup checks, push
 * registration and observable state.
 */
package com.cyritia.app.ui

import androidx.lifecycle.LiveData

interface MainModel {
    var hasSeenOnboarding: Boolean

    fun checkVersion()

    fun checkNetwork()

    fun updateOfflineDbIfRequired()

    fun registerForPushNotifications()

    val state: LiveData<State>
}
