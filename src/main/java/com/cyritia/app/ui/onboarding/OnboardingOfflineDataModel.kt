/*
 * Contract for offline data onboarding: observable state plus two read-write flags.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.LiveData

interface OnboardingOfflineDataModel {
    val state: LiveData<OfflineDataState>

    var offlineData: Boolean
    var hasSeenOnboarding: Boolean
}
