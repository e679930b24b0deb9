/*
 * Callbacks for following an offline-database download: each progress update, a failure with its
 * Error, or completion with the stored info.
 */
package com.cyritia.repository

import com.cyritia.app.common.utils.Error
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.repository.data.OfflineDbInfo

interface OfflineDbDownloadListener {
    fun onDownloadProgress(progress: DownloadProgress)

    fun onDownloadFailure(error: Error)

    fun onDownloadComplete(offlineDbInfo: OfflineDbInfo)
}
