package com.melsanor.apputils.common.intent

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Check if there is an app to handle any of the specified VIEW intents,
 * and provides the uri that is, if any, concerning that app.
 *
 * @return The uri of the first possible viewable uri intent
 */
fun PackageManager.getFirstViewableUri(vararg uris: Uri): Uri? {
    // The first uri, in argument order, that has a handler wins. With no arguments the result is
    // null.
    for (uri in uris) {
        if (canViewUri(uri)) {
            return uri
        }
    }
    return null
}

fun PackageManager.canViewUri(uri: Uri): Boolean = canStartIntent(Intent(Intent.ACTION_VIEW, uri))

fun PackageManager.canStartIntent(intent: Intent): Boolean {
    // On newer Android versions, package visibility rules can make this null even when a handler
    // is installed.
    val viewIntent = resolveActivity(intent, 0)
    return viewIntent != null
}
