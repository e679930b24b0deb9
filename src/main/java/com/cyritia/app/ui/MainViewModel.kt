/*
 * Backs the main screen: on creation it seeds the observable state and reports offline mode, unit
 * system, sign-in status, market and locale to analytics. Callers then trigger a version check,
 * push-token registration, an offline database refresh or a network check. Only the version check
 * writes into state, which observers read. Version checks and device registration run on a private
 * IO-dispatcher scope, while the offline refresh uses viewModelScope. The push handle kept in user
 * preferences links token retrieval to registration, so an unchanged token is not sent again.
 */
package com.cyritia.app.ui

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.ActivityScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.cyritia.analytics.SecoAnalytics
import com.cyritia.app.auth.signin.AuthModel
import com.cyritia.app.common.preferences.MarketPreferences
import com.cyritia.app.common.preferences.UserPreferences
import com.cyritia.app.common.utils.Resource
import com.cyritia.repository.SecoRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@ActivityScope
class MainViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val repository: SecoRepository,
    authModel: AuthModel,
    marketPreferences: MarketPreferences,
    analytics: SecoAnalytics
) : ViewModel(), MainModel {

    /**
     * Kept apart from viewModelScope, so clearing the ViewModel does not cancel jobs started here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override val state = MutableLiveData<State>()

    init {
        // Seeded synchronously so checkVersion has a non-null value to copy; if state.value were
        // null, the posted value would be null too.
        state.value = State(versionStatus = null)
        analytics.setOfflineUsage(repository.isOfflineMode())
        analytics.setIsMetric(marketPreferences.isMetric)
        analytics.setIsSignedIn(authModel.isSignedIn())
        analytics.setMarket(marketPreferences.selectedCultureCode)
        val preferredLang = Locale.getDefault().toLanguageTag()
        analytics.setPreferredLocale(preferredLang)
    }

    /**
     * Reads and writes go straight to preferences, so the flag outlives this ViewModel.
     */
    override var hasSeenOnboarding: Boolean
        get() = userPreferences.hasSeenOnboarding
        set(value) { userPreferences.hasSeenOnboarding = value}

    override fun checkVersion() {
        coroutineScope.launch {
            val resource = repository.getVersionStatus(
                VERSION_CHECK_APP_NAME,
                getAppVersion(),
                getDeviceName(),
                getOSVersion(),
                getLanguage()
            )

            if (resource is Resource.Success) {
                // postValue is used because this runs on an IO thread; copy keeps any other State
                // fields unchanged.
                state.postValue(state.value?.copy(versionStatus = resource.data))
            } else {
                Timber.e("Unable to check version!")
            }
        }
    }

    override fun registerForPushNotifications() {
        try {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.w("getInstanceId failed " + task.exception)
                        return@OnCompleteListener
                    }

                    val pushHandle = task.result?.token
                    // A null token, or one equal to the stored handle, stops here, so
                    // registerDevice runs only for a new token.
                    if (pushHandle == null || pushHandle.equals(userPreferences.pushNotificationHandle)) {
                        // Skip updating if still the same or null.
                        return@OnCompleteListener
                    }

                    // Register the device.
                    coroutineScope.launch {
                        val resource = repository.registerDevice(pushHandle)

                        if (resource is Resource.Success) {
                            // The handle is stored only after success, so a failed registration is
                            // tried again on the next call that returns the same token.
                            userPreferences.pushNotificationHandle = pushHandle

                            // Log success
                            Timber.i("Device registered ${resource.data}")
                        } else if (resource is Resource.Error) {
                            Timber.w("Device registration unsuccessful ${resource.error}")
                        }
                    }
                })
        } catch (t: Throwable) {
            // Catches only exceptions thrown while requesting the token; failures reported through
            // the task take the isSuccessful branch above.
            Timber.w("Unable to get Firebase token")
            t.printStackTrace()
        }
    }

    override fun updateOfflineDbIfRequired() {
        // Unlike the other background work, this job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.downloadOfflineDbIfRequired()
        }
    }

    override fun checkNetwork() {
        repository.hasNetwork()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The case-insensitive prefix check avoids repeating the manufacturer: with manufacturer
        // "acme", model "ACME X1" gives "ACME X1", while model "x1" gives "Acme x1".
        return if (model.lowercase(Locale.ROOT).startsWith(
                manufacturer.lowercase(
                    Locale.ROOT
                )
            )
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Only the first character changes: "" stays "", "x1" becomes "X1", and "X1" is returned as
     * is.
     */
    private fun capitalize(str: String): String {
        if (str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (first.isUpperCase()) {
            str
        } else {
            first.uppercaseChar().toString() + str.substring(1)
        }
    }

    /**
     * Sends the API level integer, not the release name.
     */
    private fun getOSVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    private fun getLanguage(): String {
        return Locale.getDefault().toLanguageTag()
    }

    private fun getAppVersion(): String {
        return "1.5.1"
    }

    companion object {
        const val VERSION_CHECK_APP_NAME = "SecoMachiningAssistant"
    }
}
