package com.melsanor.apputils.common.util

/**
 * Wall-clock time can jump when the device clock changes, so it does not suit measuring durations.
 */
object DateUtils {
    /** The current wall-clock time in milliseconds, as [System.currentTimeMillis]. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
