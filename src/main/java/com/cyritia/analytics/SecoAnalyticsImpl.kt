/*
 * Forwards analytics calls to Firebase Analytics after start has set up App Center analytics and
 * crash reporting. Events and screen views become Firebase events whose parameters are copied from
 * the caller's map, and the setters write Firebase user properties under fixed keys. The Firebase
 * instance exists only after start runs, so every other method must be called after it.
 */
package com.cyritia.analytics

import android.app.Application
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecoAnalyticsImpl @Inject constructor(val context: Context) : SecoAnalytics {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * The injected context must be an Application, or the cast throws ClassCastException.
     */
    override fun start() {
        AppCenter.start(
            context as Application,
            "APP_CENTER_APP_SECRET",
            Analytics::class.java, Crashes::class.java
        )
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Null parameter values are sent as empty strings, and a null map adds no parameters.
     */
    override fun logEvent(event: AnalyticsEvent, parameters: Map<String, String?>?) {
        firebaseAnalytics.logEvent(event.eventName) {
            parameters?.forEach { (key, value) ->
                param(key, value ?: "")
            }
        }
    }

    override fun logEvent(event: String, parameters: Map<String, String?>?) {
        firebaseAnalytics.logEvent(event) {
            parameters?.forEach { (key, value) ->
                param(key, value ?: "")
            }
        }
    }

    override fun logScreenName(screenName: ScreenEvent, parameters: Map<String, String?>?) {
        // Caller parameters are put after the screen name, so a caller key equal to the screen
        // name key replaces it.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName.screenName)
            parameters?.forEach { (key, value) ->
                param(key, value ?: "")
            }
        }
    }

    override fun logScreenName(screenName: String, parameters: Map<String, String?>?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            parameters?.forEach { (key, value) ->
                param(key, value ?: "")
            }
        }
    }

    override fun logAppOpen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    override fun setOfflineUsage(offlineUsage: Boolean) {
        firebaseAnalytics.setUserProperty("offline_usage", offlineUsage.toString())
    }

    override fun setMarket(market: String) {
        firebaseAnalytics.setUserProperty("market", market)
    }

    override fun setIsMetric(isMetric: Boolean) {
        // The other boolean setters report true or false as text, but this property reports metric
        // or imperial.
        firebaseAnalytics.setUserProperty("unit_settings", if (isMetric) "metric" else "imperial")
    }

    override fun setDarkMode(darkMode: Boolean) {
        firebaseAnalytics.setUserProperty("dark_mode", darkMode.toString())
    }

    override fun setNumberOfFavoriteLists(nrOfFavoriteLists: Int) {
        // Firebase user properties hold strings, so the count is sent as its decimal text; for
        // example, 3 becomes "3".
        firebaseAnalytics.setUserProperty("number_of_favorites_list", nrOfFavoriteLists.toString())
    }

    override fun setIsSignedIn(signedIn: Boolean) {
        firebaseAnalytics.setUserProperty("logged_in", signedIn.toString())
    }

    override fun setPreferredLocale(languageTag: String) {
        firebaseAnalytics.setUserProperty("preferredLocalization", languageTag)
    }
}
