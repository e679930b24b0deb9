/*
 * Holds the onboarding offline-data screen's state in one LiveData, seeded from preferences and
 * the repository when the view model is built. The offline toggle writes the preference and
 * reports it to analytics. Turning it on starts a download in viewModelScope, and turning it off
 * clears the local database info and progress. The download callbacks each post a modified copy of
 * the current state.
 */
package com.cyritia.app.ui.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.common.preferences.UserPreferences
import com.cyritia.app.common.utils.Error
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.repository.OfflineDbDownloadListener
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.OfflineDbInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentScope
class OnboardingOfflineDataViewModel @Inject constructor(
    private val preferences: UserPreferences,
    private val repository: SecoRepository,
    private val analytics: SecoAnalytics
) : ViewModel(), OnboardingOfflineDataModel, OfflineDbDownloadListener {

    override val state: MutableLiveData<OfflineDataState> = MutableLiveData()

    init {
        val state = OfflineDataState(
            offlineData = preferences.offlineData,
            offlineDbInfo = repository.getLocalOfflineDbInfo(),
            downloadProgress = repository.getOfflineDbDownloadProgress(),
            downloadError = null
        )

        // Assigned with value rather than postValue so the state exists as soon as the view model
        // is constructed; LiveData requires this assignment on the main thread.
        this.state.value = state
    }

    override var offlineData: Boolean
        get() = preferences.offlineData
        set(enable) {
            preferences.offlineData = enable
            analytics.setOfflineUsage(enable)

            // Enabling clears any earlier download error first; passing this object as listener
            // routes the repository's progress, completion and failure calls to the three methods
            // below.
            if (enable) {
                state.postValue(state.value?.copy(offlineData = enable, downloadError = null))
                viewModelScope.launch { repository.downloadOfflineDbIfRequired(this@OnboardingOfflineDataViewModel) }
            } else {
                state.postValue(state.value?.copy(offlineData = enable, offlineDbInfo = null, downloadProgress = null))
                repository.removeLocalOfflineDataSettings()
            }
        }

    override var hasSeenOnboarding: Boolean
        get() = preferences.hasSeenOnboarding
        set(hasSeenOnboarding) {
            preferences.hasSeenOnboarding = hasSeenOnboarding
        }

    override fun onDownloadProgress(downloadProgress: DownloadProgress) {
        // Progress clears offlineDbInfo and completion clears downloadProgress, so after either
        // callback at most one of the two is non-null.
        state.postValue(state.value?.copy(offlineDbInfo = null, downloadProgress = downloadProgress))
    }

    override fun onDownloadComplete(offlineDbInfo: OfflineDbInfo) {
        state.postValue(state.value?.copy(offlineDbInfo = offlineDbInfo, downloadProgress = null))
    }

    override fun onDownloadFailure(error: Error) {
        state.postValue(state.value?.copy(offlineData = false, offlineDbInfo = null, downloadProgress = null, downloadError = error))
    }
}
