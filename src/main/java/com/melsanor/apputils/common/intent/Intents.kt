package com.melsanor.apputils.common.intent

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.melsanor.apputils.common.ui.tryOpen

/**
 * Add flag [Intent.FLAG_ACTIVITY_NEW_TASK] to this intent, in order to be
 * able to start the intent outside of an activity context.
 */
fun Intent.openInNewTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * @param pdfUri The uri to read the PDF to be shown.
 */
fun createViewPdfIntent(pdfUri: Uri): Intent
        = Intent(Intent.ACTION_VIEW)
        .setDataAndType(pdfUri, "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY) // To prevent the pdf viewer Intent to be shown on the task stack as the next back action

private const val URI_PLAY_STORE_APP = "market://details?id="
/**
 * Same page as the market URI, but as an https link that a browser can open.
 */
private const val URI_PLAY_STORE_WEB = "https://play.google.com/store/apps/details?id="

/**
 * Creates an intent that opens the Google Play app with this app's
 * Google Play page shown.
 */
fun createOpenPlayStoreIntent(context: Context)
        = createOpenPlayStoreIntent(context.packageName)

/**
 * Creates an intent that opens the Google Play app with the
 * Google Play page for an app with the specified [applicationId]
 * shown.
 */
fun createOpenPlayStoreIntent(applicationId: String)
        = Intent(Intent.ACTION_VIEW, Uri.parse(URI_PLAY_STORE_APP + applicationId))
        .openInNewTask()

/**
 * Creates an intent that opens the Google Play website with this app's
 * Google Play page shown.
 */
fun createOpenPlayStoreWebIntent(context: Context)
        = createOpenPlayStoreWebIntent(context.packageName)

/**
 * Creates an intent that opens the Google Play website with the
 * Google Play page for an app with the specified [applicationId]
 * shown.
 */
fun createOpenPlayStoreWebIntent(applicationId: String)
        = Intent(Intent.ACTION_VIEW, Uri.parse(URI_PLAY_STORE_WEB + applicationId))
        .openInNewTask()

/**
 * Opens this app's page in Google Play.
 * See [Contexts.tryOpen] for a specification of the return value.
 */
fun openAppInPlayStore(context: Context): Boolean = context.tryOpen(
        createOpenPlayStoreIntent(context),
        createOpenPlayStoreWebIntent(context))

/**
 * Opens an app with the specified [applicationId]'s page in Google Play.
 * See [Contexts.tryOpen] for a specification of the return value.
 */
fun openAppInPlayStore(context: Context, applicationId: String): Boolean = context.tryOpen(
        createOpenPlayStoreIntent(applicationId),
        createOpenPlayStoreWebIntent(applicationId))

/**
 * Creates a new [Intent] that creates a new email message with the
 * specified recipients in the To: field.
 *
 * @param emails Email addresses for the To: field.
 */
fun createSendEmailIntent(vararg emails: String)
        = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emails.joinToString(","), null))

/**
 * Opens a file that has been downloaded using a [DownloadManager].
 * The file is opened in an app registered to handle the file's mime type.
 *
 * @param downloadId id of the file in the [DownloadManager].
 */
fun openFileFromDownloadManager(context: Context, downloadId: Long) {
    // The cast assumes the download service exists on this device. The mime type may be null when
    // the download has none.
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val mimeTypeForDownloadedFile = manager.getMimeTypeForDownloadedFile(downloadId)
    val uriForDownloadedFile = manager.getUriForDownloadedFile(downloadId)
    // An unknown or unfinished download gives a null uri, and then nothing is opened.
    if (uriForDownloadedFile != null) {
        // The read grant lets the viewing app read the download's content uri.
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriForDownloadedFile, mimeTypeForDownloadedFile)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The result of tryOpen is dropped, so the caller cannot tell whether a viewer was found.
        context.tryOpen(intent)
    }
}

/**
 * Creates an [Intent] which allows to insert a calendar event.
 */
fun createInsertIntoCalendarIntent(): Intent = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")

/**
 * Creates an [IntentFilter] that contains all the actions given as args
 */
fun createIntentFilter(vararg actions: String) = IntentFilter().apply {
    for (a in actions) {
        // Actions are added in argument order, and duplicates are passed through as given.
        addAction(a)
    }
}
