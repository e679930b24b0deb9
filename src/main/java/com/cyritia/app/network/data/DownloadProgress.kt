package com.cyritia.app.network.data

import kotlin.math.roundToInt

/**
 * Bytes of a running download; megabytes are decimal and rounded, as OfflineDbInfo.mb.
 */
data class DownloadProgress(
    val bytesDownloaded: Long,
    val bytesTotal: Long
) {
    val mbDownloaded: Int get() = (bytesDownloaded / 1e6).roundToInt()
    val mbTotal: Int get() = (bytesTotal / 1e6).roundToInt()
    /**
     * Rounds down, so 999 of 1000 bytes shows 99. A zero total gives 0 instead of dividing by
     * zero.
     */
    val percentDownloaded: Int get() = if (bytesTotal > 0) (bytesDownloaded * 100 / bytesTotal).toInt() else 0
}
