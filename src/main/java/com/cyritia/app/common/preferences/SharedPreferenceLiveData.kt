package com.cyritia.app.common.preferences

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/**
 * LiveData class to listen for value changes to a preferences property
 */
abstract class SharedPreferenceLiveData<T>(val preferences: SharedPreferences,
                                           private val key: String,
                                           private val defaultValue: T?
) : LiveData<T?>() {

    /**
     * Seeds the value at construction so observers see the stored preference before any listener
     * is registered.
     */
    init {
        value = getValueFromPreferences(key, defaultValue)
    }

    /**
     * Only changes to this instance's key update the value; other keys in the same file are
     * ignored.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
        if (s == key) { value = getValueFromPreferences(s, defaultValue) }
    }

    /**
     * Re-reads on activation because changes made while inactive were not heard by the listener.
     */
    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * Unregisters while inactive so the preferences file holds no listener for unobserved data.
     */
    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    /** Returns the preference value
     *  @param key the preference key
     *  @param defaultValue - the default value when no data has been recorded.
     */
    abstract fun getValueFromPreferences(key: String, defaultValue: T?): T?

}
