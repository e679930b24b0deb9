/*
 * Opens a URI in a Custom Tab. The String overload parses the URI, and the Uri overload adds a
 * default builder that shows the page title and uses the theme's colorPrimary as the toolbar
 * colour. The three-argument overload launches the tab and returns false, after logging, when no
 * activity can handle it.
 */
@file:JvmName("IntentsCompat")

package com.melsanor.apputils.appcompat.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.melsanor.apputils.appcompat.R
import com.melsanor.apputils.appcompat.ui.getThemeColor

import timber.log.Timber

fun launchCustomTabsIntent(context: Context, uri: String): Boolean {
    val uri = Uri.parse(uri)
    return launchCustomTabsIntent(context, uri)
}

fun launchCustomTabsIntent(context: Context, uri: Uri): Boolean {
    return launchCustomTabsIntent(context, uri, createCustomTabsIntentBuilder(context))
}

fun createCustomTabsIntentBuilder(context: Context): CustomTabsIntent.Builder {
    return CustomTabsIntent.Builder()
        .setToolbarColor(context.getThemeColor(R.attr.colorPrimary))
        .setShowTitle(true)
}

/** @return whether the intent was successfully launched */
fun launchCustomTabsIntent(context: Context, uri: Uri, builder: CustomTabsIntent.Builder): Boolean {
    // Only ActivityNotFoundException is caught, so other failures reach the caller.
    return try {
        builder.build().launchUrl(context, uri)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "Couldn't find activity")
        false
    }
}
