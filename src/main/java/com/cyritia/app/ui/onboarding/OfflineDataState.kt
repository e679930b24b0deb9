/*
 * State of the offline data screen: the offline toggle, database info, and any download progress
 * or error.
 */
package com.cyritia.app.ui.onboarding

import com.cyritia.app.network.data.DownloadProgress
import com.cyritia.repository.data.OfflineDbInfo

data class OfflineDataState(
    val offlineData: Boolean,
    val offlineDbInfo: OfflineDbInfo?,
    val downloadProgress: DownloadProgress?,
    val downloadError: com.cyritia.app.common.utils.Error?
)
