/*
 * Handles a WebView URL load by parsing the URL as an intent URI, limiting it to browsable
 * activities, tagging it with the app's package and launching it; the Boolean result says whether
 * the load was taken over.
 */
package com.melsanor.apputils.common.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Browser
import android.webkit.WebView
import com.melsanor.apputils.common.BonAppUtilsErrorReporting
import java.net.URISyntaxException
import timber.log.Timber

object WebViewUtils {

    /**
     * Default implementation for [android.webkit.WebViewClient.shouldOverrideUrlLoading] which will
     * allow for opening activities outside the webview.
     */
    @JvmStatic
    fun defaultShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val intent: Intent
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (ex: URISyntaxException) {
            Timber.w(ex, "Bad URI %s", url)
            // Returning false lets the WebView load the URL itself.
            return false
        }

        // Clearing the component and adding BROWSABLE means only activities that declare that
        // category can match, not one named outright by the page; the selector gets the same
        // limits.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        val selector = intent.selector
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE)
            selector.component = null
        }

        val context = view.context
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

        return try {
            view.context.startActivity(intent)
            true
        } catch (ex: ActivityNotFoundException) {
            Timber.w(ex, "No application can handle %s", url)
            BonAppUtilsErrorReporting.reportCaughtThrowable(ex)
            false
        }
    }
}
