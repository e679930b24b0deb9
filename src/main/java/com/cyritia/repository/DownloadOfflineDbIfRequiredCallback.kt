/*
 * Turns each download update into listener calls and repository state. Updates with null data or a
 * null error are ignored. An error reports the failure to the listener and clears the local
 * offline settings through the repository. Success builds an OfflineDbInfo from the current time,
 * the total byte count and the checksum captured when this callback was created.
 */
package com.cyritia.repository

import com.cyritia.app.common.utils.ProgressResource
import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.repository.data.OfflineDbInfo
import java.time.Instant

internal class DownloadOfflineDbIfRequiredCallback(
    private val repository: SecoRepository,
    private val listener: OfflineDbDownloadListener?,
    private val remoteChecksum: String?
) : (ProgressResource<DownloadProgress>) -> Unit {
    override fun invoke(progressResource: ProgressResource<DownloadProgress>) {
        if (progressResource is ProgressResource.Progress) {
            if (progressResource.data != null) {
                listener?.onDownloadProgress(progressResource.data!!)
            }
        } else if (progressResource is ProgressResource.Error) {
            if (progressResource.error != null) {
                listener?.onDownloadFailure(progressResource.error!!)
                repository.removeLocalOfflineDataSettings()
            }
        } else if (progressResource is ProgressResource.Success) {
            if (progressResource.data != null) {
                val offlineDbInfo = OfflineDbInfo(
                    Instant.now(),
                    progressResource.data!!.bytesTotal,
                    remoteChecksum!!
                )
                // The info is stored before the listener is called, so it is already saved when
                // onDownloadComplete runs.
                repository.setLocalOfflineDbInfo(offlineDbInfo)
                listener?.onDownloadComplete(offlineDbInfo)
            }
        }
    }
}
