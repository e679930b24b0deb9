/*
 * Boolean form of SharedPreferenceLiveData, which the booleanLiveData extension creates.
 */
package com.cyritia.app.common.preferences

import android.content.SharedPreferences

/** Convenience implementation for Boolean preferences */
internal class SharedPreferenceBooleanLiveData(
    preferences: SharedPreferences, key: String, defaultValue: Boolean
) : SharedPreferenceLiveData<Boolean?>(preferences, key, defaultValue) {
    /**
     * A null default falls back to false, so this never returns null even though its type allows
     * it.
     */
    override fun getValueFromPreferences(key: String, defaultValue: Boolean?): Boolean {
        return preferences.getBoolean(key, defaultValue ?: false)
    }
}
