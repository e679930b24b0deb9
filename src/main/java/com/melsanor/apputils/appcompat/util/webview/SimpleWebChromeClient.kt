/*
 * Sends the WebView's JavaScript console output to Timber and shows the page's alert, confirm and
 * prompt calls as AppCompat dialogs built with dialogTheme. Each dialog handler returns true and
 * settles its pending JsResult only in the dialog's dismiss listener, so the script waits until
 * the dialog closes, however it closes. For confirm and prompt, the positive button only sets a
 * flag, and the dismiss listener reads it to choose confirm or cancel. Back presses, outside taps
 * and the cancel button all leave the flag false, so they cancel.
 */
package com.melsanor.apputils.appcompat.util.webview

import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melsanor.apputils.appcompat.R
import com.melsanor.apputils.common.ui.showSoftInputMethod
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

public abstract class SimpleWebChromeClient(
    private val dialogTheme: Int = 0
) : WebChromeClient() {

    // region Method overrides

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // TIP goes to INFO and LOG to VERBOSE, and any level not listed here also goes to VERBOSE.
        val logLevel: Int = when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.TIP -> Log.INFO
            ConsoleMessage.MessageLevel.LOG -> Log.VERBOSE
            ConsoleMessage.MessageLevel.WARNING -> Log.WARN
            ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
            ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
            else -> Log.VERBOSE
        }
        var filename = consoleMessage.sourceId()
        if (filename != null) {
            try {
                // A source whose path ends in /js/app.js is logged as app.js. If parsing throws,
                // the full sourceId is kept. A URI with no path segment yields null, which Timber
                // prints as "null".
                filename = Uri.parse(filename).lastPathSegment
            } catch (e: Exception) {
                // Use unmodified
            }
        }

        // Logs a line such as "app.js[12]: message" at the mapped priority.
        Timber.log(
            logLevel,
            "%s[%d]: %s",
            filename,
            consoleMessage.lineNumber(),
            consoleMessage.message()
        )
        // Returning true marks the message as handled by this client.
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // The OK button has no listener of its own; it only dismisses. The dismiss listener then
        // confirms the alert.
        AlertDialog.Builder(view.context, dialogTheme)
            .setMessage(message)
            .setOnDismissListener(DialogInterface.OnDismissListener { result.confirm() })
            .setPositiveButton(android.R.string.ok, null)
            .show()
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // This is a mutable flag captured by both listeners. It stays false unless OK is clicked,
        // and the click listener runs before the dismiss listener.
        val ok = AtomicBoolean()
        AlertDialog.Builder(view.context, dialogTheme)
            .setMessage(message)
            .setOnDismissListener(DialogInterface.OnDismissListener {
                // Dismissal by any path other than OK cancels, so the script's confirm() gets
                // false.
                if (ok.get()) {
                    result.confirm()
                } else {
                    result.cancel()
                }
            })
            .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ -> ok.set(true) })
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        return true
    }

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        // The layout is inflated with no parent and must contain an EditText with id input;
        // otherwise findViewById returns null.
        val promptView = View.inflate(view.context, R.layout.bon_simple_web_chrome_client_prompt, null)

        val input = promptView.findViewById<EditText>(R.id.input)
        input.setText(defaultValue)
        input.setSelectAllOnFocus(true)

        val ok = AtomicBoolean()
        // Uses create() rather than show() so the show listener can be attached before the dialog
        // appears.
        val dialog = AlertDialog.Builder(view.context, dialogTheme)
            .setMessage(message)
            .setView(promptView)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    if (ok.get()) {
                        // The text is read at dismiss time, so the page gets whatever the user
                        // typed, or defaultValue if nothing changed.
                        result.confirm(input.text.toString())
                    } else {
                        result.cancel()
                    }
                }
            })
            .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ -> ok.set(true) })
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // Once shown, focus the input and open the soft keyboard.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                input.requestFocus()
                input.showSoftInputMethod()
            }
        })
        dialog.show()
        return true
    }

    // endregion

}
