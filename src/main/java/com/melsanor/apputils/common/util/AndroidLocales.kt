@file:JvmName("AndroidLocales")

package com.melsanor.apputils.common.util

import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

/**
 * Updates the current locale of this Resources. Returns true if the locale changed, otherwise false.
 */
fun Resources.setResourcesLocale(locale: Locale): Boolean {
    val configuration = configuration
    // Returning early avoids an updateConfiguration call and reports that nothing changed.
    if (locale == configuration.locale) {
        return false
    }
    // The new locale is set on a copy; the live configuration is passed only through
    // updateConfiguration.
    val newConfiguration = Configuration(configuration)
    newConfiguration.setLocale(locale)
    updateConfiguration(newConfiguration, displayMetrics)
    return true
}
