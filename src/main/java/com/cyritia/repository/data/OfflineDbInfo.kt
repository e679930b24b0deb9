/*
 * Describes an offline database by the time it was last checked, its size in bytes and its
 * checksum.
 */
package com.cyritia.repository.data

import java.time.Instant
import kotlin.math.roundToInt

data class OfflineDbInfo(
    val lastChecked: Instant,
    val bytes: Long,
    val checksum: String
) {
    val mb: Int
        get() {
            if (bytes == 0L) return 0
            // Converts to decimal megabytes and rounds to the nearest whole number, so 1,500,000
            // bytes gives 2.
            return (bytes.toFloat() / (1000 * 1000)).roundToInt()
        }
}
