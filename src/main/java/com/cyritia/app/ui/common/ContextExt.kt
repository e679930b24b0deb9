/*
 * Reads night mode from the configuration's uiMode bits and places plain text on the system
 * clipboard.
 */
package com.cyritia.app.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration

val Context.isNightMode: Boolean
    get() {
        // Masking keeps only the night bits; undefined or any other value counts as not night.
        val nightModeFlags: Int = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

/**
 * The label goes into the clip description, and the new clip replaces the current primary clip.
 */
fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}
