/*
 * Extension factories that wrap one preference key in LiveData that updates when that key changes
 * while observed.
 */
@file:JvmName("SharedPreferenceLiveDataKt")

package com.cyritia.app.common.preferences

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/** String Preference extension */
fun SharedPreferences.stringLiveData(key: String, defaultValue: String? = null): LiveData<String?> {
    // With the default of null, a missing key yields null.
    return SharedPreferenceStringLiveData(this, key, defaultValue)
}

/** Boolean Preference extension */
fun SharedPreferences.booleanLiveData(key: String, defaultValue: Boolean): LiveData<Boolean?> {
    // No default is given here, so the caller must supply the value for a missing key.
    return SharedPreferenceBooleanLiveData(this, key, defaultValue)
}
