/*
 * Downloads a URL into a file under the app's database directory as WorkManager work, publishing
 * progress and returning the file's path. doWork reads REQUEST_URL and FILE_NAME from inputData
 * and splits the name into a base and an extension. It then calls downloadFileWithProgress, which
 * runs a blocking OkHttp call and streams the body through the copyTo extension so each chunk can
 * publish DOWNLOADED_BYTES and TOTAL_BYTES. Responses of 400 and above fail the work, and other
 * exceptions are retried a limited number of times.
 */
package com.cyritia.app.network.workmanager

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.cyritia.app.network.workmanager.Constants.Companion.DOWNLOADED_BYTES
import com.cyritia.app.network.workmanager.Constants.Companion.FILE_NAME
import com.cyritia.app.network.workmanager.Constants.Companion.REQUEST_URL
import com.cyritia.app.network.workmanager.Constants.Companion.TOTAL_BYTES
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Copies this stream into [out], reporting the running total and the size of each chunk to [onCopy].
 */
private fun InputStream.copyTo(out: OutputStream, onCopy: (Long, Int) -> Unit): Long {
    // Reads until read() returns -1. With reads of 8192 and then 1808 bytes, onCopy gets (8192,
    // 8192) and then (10000, 1808), and 10000 is returned.
    var byteOffset: Long = 0
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        byteOffset += bytes
        onCopy(byteOffset, bytes)
        bytes = read(buffer)
    }
    return byteOffset
}

class DownloadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val requestUrl: String? = inputData.getString(REQUEST_URL)
        var preferredFileName: String? = inputData.getString(FILE_NAME)

        // Missing input cannot be fixed by running again, so this fails without a retry.
        if (requestUrl == null || preferredFileName == null) {
            Timber.e("URL / Filename not provided")
            return Result.failure()
        }

        return try {
            var extension: String? = null
            // Only the first two dot-separated pieces are used, so "report.pdf" gives "report" and
            // "pdf". A name without a dot keeps a null extension, and the MIME type then decides
            // it.
            val splitName = preferredFileName.split(".")
            if (splitName.size > 1) {
                preferredFileName = splitName[0]
                extension = splitName[1]
            }

            val downloadedFile = downloadFileWithProgress(
                requestUrl,
                preferredFileName,
                extension
            ) ?: return Result.failure()

            // FILE_NAME in the output holds the absolute path of the written file, not the input
            // name.
            Result.success(
                Data.Builder()
                    .putString(FILE_NAME, downloadedFile.absolutePath)
                    .putLong(TOTAL_BYTES, downloadedFile.length())
                    .build()
            )
        } catch (ex: InvalidUrlException) {
            // This is caught before the general handler, so HTTP error responses fail at once
            // instead of being retried.
            Timber.e(ex)
            Result.failure()
        } catch (ex: Exception) {
            Timber.e(ex)
            // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and the fourth run
            // fails.
            if (runAttemptCount < 3) {
                applicationContext.getDatabasePath(preferredFileName).delete()
                Timber.i("Retry")
                Result.retry()
            } else {
                applicationContext.getDatabasePath(preferredFileName).delete()
                Timber.i("Failure")
                Result.failure()
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun downloadFileWithProgress(
        url: String,
        preliminaryOutFileName: String,
        preferredExtension: String?
    ): File? {
        val client = OkHttpClient.Builder().build()
        val okHttpCall = client.newCall(Request.Builder().url(url).get().build())
        val response = okHttpCall.execute()
        if (!response.isSuccessful) {
            // A 404 throws InvalidUrlException and fails the work. A non-success code below 400,
            // such as 304, throws IOException and takes the retry path.
            if (response.code >= 400) {
                throw InvalidUrlException("Invalid URL: $url")
            } else {
                throw IOException("Unexpected code: $response")
            }
        }

        // Without a Content-Length header this is null, and the progress callback below then does
        // nothing, including the isStopped check.
        val totalBytes = response.header("Content-Length")?.toInt()
        val mimeType = response.header("Content-Type")
        // An extension from the input name wins. Otherwise MimeTypeMap maps the Content-Type, so
        // "application/pdf" gives "pdf".
        val outFileName =
            "$preliminaryOutFileName.${preferredExtension ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}"

        val outputFile = applicationContext.getDatabasePath(outFileName)

        val inputStream = response.body!!.byteStream()
        val outputStream = FileOutputStream(outputFile)
        outputStream.use {
            inputStream.use {
                it.copyTo(outputStream) { downloadedBytes, _ ->
                    totalBytes?.let { nonMaybeTotalBytes ->
                        if (isStopped) {
                            okHttpCall.cancel()
                            outputFile.delete()
                        }

                        setProgressAsync(
                            Data.Builder().apply {
                                // Both values are stored as Long, so progress TOTAL_BYTES has the
                                // same type as the TOTAL_BYTES in doWork's success output.
                                arrayOf(
                                    DOWNLOADED_BYTES to downloadedBytes,
                                    TOTAL_BYTES to nonMaybeTotalBytes.toLong()
                                ).forEach {
                                    put(it.first, it.second)
                                }
                            }.build()
                        )
                    }
                }
            }
        }
        return outputFile
    }

    companion object {
        const val TAG = "DownloadWorker"
    }
}
