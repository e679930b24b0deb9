/*
 * Runs a file download through WorkManager and reports it to one callback. startDownload enqueues
 * a DownloadWorker request as unique work under the worker's tag, then watches that request's
 * WorkInfo. A RUNNING state with a known total becomes Progress, SUCCEEDED becomes Success, and
 * FAILED or CANCELLED becomes Error. The latest progress is kept for getDownloadProgress and
 * cleared when the work ends. cancelDownload cancels the unique work under the same tag.
 */
package com.cyritia.app.network.workmanager

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.cyritia.app.common.utils.Error
import com.cyritia.app.common.utils.ProgressResource
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.app.network.workmanager.Constants.Companion.DOWNLOADED_BYTES
import com.cyritia.app.network.workmanager.Constants.Companion.FILE_NAME
import com.cyritia.app.network.workmanager.Constants.Companion.REQUEST_URL
import com.cyritia.app.network.workmanager.Constants.Companion.TOTAL_BYTES

/**
 * Downloads [url] into the database file [fileName] with DownloadWorker, one download at a time.
 * startDownload must be called on the main thread; the callback runs there.
 */
class DownloadManager(
    private val context: Context,
    private val url: String,
    private val fileName: String
) {
    /**
     * Holds the last progress reported while RUNNING. It stays null until the worker publishes a
     * positive total, and becomes null again on any final state.
     */
    private var progress: DownloadProgress? = null

    private val workManager get() = WorkManager.getInstance(context)

    fun startDownload(callback: (ProgressResource<DownloadProgress>) -> Unit) {
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf(REQUEST_URL to url, FILE_NAME to fileName))
            .addTag(DownloadWorker.TAG)
            .build()
        // REPLACE cancels any download already queued or running under this tag, so a second call
        // restarts the download instead of running two. The earlier call's observer then sees
        // CANCELLED and reports Error to its own callback.
        workManager.enqueueUniqueWork(DownloadWorker.TAG, ExistingWorkPolicy.REPLACE, request)
        val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
        // observeForever has no lifecycle owner, so this observer stays registered until it
        // removes itself in one of the final-state branches below.
        workInfo.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(info: WorkInfo?) {
                when (info?.state) {
                    WorkInfo.State.RUNNING -> {
                        val total = info.progress.getLong(TOTAL_BYTES, 0)
                        // A zero total means the worker has not published sizes yet, so nothing is
                        // reported rather than a download of 0 out of 0.
                        if (total > 0) {
                            progress = DownloadProgress(info.progress.getLong(DOWNLOADED_BYTES, 0), total)
                            callback(ProgressResource.Progress(progress))
                        }
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        val total = info.outputData.getLong(TOTAL_BYTES, 0)
                        progress = null
                        workInfo.removeObserver(this)
                        // Success reports the output total as both bytes downloaded and bytes
                        // total, so percentDownloaded reads 100 whenever that total is positive.
                        callback(ProgressResource.Success(DownloadProgress(total, total)))
                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        progress = null
                        workInfo.removeObserver(this)
                        callback(ProgressResource.Error(Error.Api.Generic))
                    }
                    else -> Unit
                }
            }
        })
    }

    /**
     * The running download's progress, null when none runs.
     */
    fun getDownloadProgress(): DownloadProgress? = progress

    fun cancelDownload() {
        workManager.cancelUniqueWork(DownloadWorker.TAG)
    }
}
