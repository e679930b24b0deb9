/*
 * Terms and onboarding flags, push handle and offline-data metadata, with the SharedPreferences
 * instance exposed for direct use.
 */
package com.cyritia.app.common.preferences

import android.content.SharedPreferences

interface UserPreferences {
    var hasAgreedToTerms: Boolean

    var hasSeenOnboarding: Boolean

    var pushNotificationHandle: String

    var offlineData: Boolean

    val offlineDataMd5: String?

    var offlineDataLastChecked: Long

    val offlineDataFilesize: Long

    val preferences: SharedPreferences

    /**
     * The only write path for file size and checksum, since both are read-only properties.
     */
    fun setOfflineDataInfo(lastChecked: Long, fileSize: Long, checksum: String)

    fun resetOfflineDataSettings()

    fun resetOfflineDataDownloadInfo()

    fun resetPreferences()
}
