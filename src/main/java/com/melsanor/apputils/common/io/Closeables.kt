@file:JvmName("Closeables")

package com.melsanor.apputils.common.io

import java.io.Closeable
import java.io.IOException

/**
 * Closes this, if not null, ignoring an [IOException] from close.
 */
fun Closeable?.closeSilently() {
    try {
        // Only IOException is swallowed; a RuntimeException from close still propagates.
        this?.close()
    } catch (e: IOException) {
        // ignored
    }
}
