/*
 * Keeps the settings screen state in LiveData. The init block fills in five fixed setting entries,
 * a logged-out flag and the current username. Later calls never build a new list; they replace the
 * state with copies. checkIfIsLoggedIn reloads the sign-in status and username from AuthModel.
 * signOut records analytics, signs out and marks the state as logged out.
 */
package com.cyritia.app.ui.settings

import androidx.lifecycle.MutableLiveData
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.analytics.AnalyticsEvent
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.R
import com.cyritia.app.auth.signin.AuthModel
import com.cyritia.app.data.SettingType
import com.cyritia.app.data.SettingView
import javax.inject.Inject

@FragmentScope
class SettingsViewModel @Inject constructor(
    private val authModel: AuthModel,
    private val analytics: SecoAnalytics
) : SettingsModel {

    /**
     * Holding a SettingsModel, callers see this as LiveData; only this class writes to it.
     */
    override val state = MutableLiveData<SettingsState>()

    init {
        val offlineSetting =
            SettingView(R.drawable.ic_offline, R.string.settings_view_link_offline, type = SettingType.OFFLINE)
        val marketSetting =
            SettingView(R.drawable.ic_markets_and_units, R.string.settings_view_link_markets_and_units, type = SettingType.MARKET)
        val termsOfUseSetting =
            SettingView(R.drawable.ic_terma_of_use, R.string.settings_view_link_terms_of_use, type = SettingType.TERMS)
        val contactSetting =
            SettingView(R.drawable.ic_contact_us, R.string.settings_view_link_contact, "/article/10610", SettingType.CONTACT)
        val downloadCenterSetting =
            SettingView(
                R.drawable.ic_download_center,
                R.string.settings_view_link_download_center, "/article/81837", SettingType.DOWNLOAD
            )
        // Setting value directly means construction must run on the main thread. It also makes
        // state.value non-null before any later copy.
        state.value = SettingsState(
            settingsList = listOf(
                offlineSetting, marketSetting, termsOfUseSetting, contactSetting,
                downloadCenterSetting
            ),
            isLoggedIn = false,
            username = authModel.username
        )
    }

    override fun checkIfIsLoggedIn() {
        // Copying keeps the settings list. postValue lets this run off the main thread, but
        // observers get the update later, not straight away.
        state.postValue(
            state.value?.copy(
                isLoggedIn = authModel.isSignedIn(),
                username = authModel.username
            )
        )
    }

    override fun signOut() {
        // The logout event is logged before the auth sign-out. The copied state keeps the old
        // username, so only isLoggedIn changes.
        analytics.logEvent(AnalyticsEvent.Logout)
        authModel.signOut()
        analytics.setIsSignedIn(false)
        state.postValue(state.value?.copy(isLoggedIn = false))
    }
}
