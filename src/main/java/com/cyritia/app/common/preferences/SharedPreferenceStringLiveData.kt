/*
 * String form of SharedPreferenceLiveData, which stringLiveData creates.
 */
package com.cyritia.app.common.preferences

import android.content.SharedPreferences

internal class SharedPreferenceStringLiveData(
    preferences: SharedPreferences, key: String, defaultValue: String? = null
) : SharedPreferenceLiveData<String?>(preferences, key, defaultValue) {
    /**
     * Returns defaultValue, which may be null, when the key is absent.
     */
    override fun getValueFromPreferences(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }
}
