/*
 * Analytics contract for the app: call start once, then log events and screen views with optional
 * string parameters and set user-level properties. Both log methods accept either an enum or a
 * free string name.
 */
package com.cyritia.analytics

interface SecoAnalytics {
    fun start()

    fun logEvent(event: String, parameters: Map<String, String?>? = null)
    fun logEvent(event: AnalyticsEvent, parameters: Map<String, String?>? = null)

    fun logScreenName(screenName: ScreenEvent, parameters: Map<String, String?>? = null)
    fun logScreenName(screenName: String, parameters: Map<String, String?>? = null)

    fun logAppOpen()

    fun setOfflineUsage(offlineUsage: Boolean)

    fun setMarket(market: String)

    fun setIsMetric(isMetric: Boolean)

    fun setDarkMode(darkMode: Boolean)

    fun setNumberOfFavoriteLists(nrOfFavoriteLists: Int)

    fun setIsSignedIn(signedIn: Boolean)

    fun setPreferredLocale(languageTag: String)
}
