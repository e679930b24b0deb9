package com.melsanor.apputils.common.io

import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference

/**
 * One shared 4096-byte buffer is used. getAndSet(null) hands it to one caller at a time, and
 * concurrent callers allocate their own.
 */
private val skipBuffer = AtomicReference<ByteArray>()

/**
 * Alternative implementation of [InputStream.skip]. This implementation does not always trust the stream's
 * [InputStream.skip] function, but instead reads data and discards it.
 *
 * @return The number of bytes actually skipped.
 */
fun InputStream.skipByReading(byteCount: Long): Long {
    // Reuse skip buffer if possible
    val buf = skipBuffer.getAndSet(null) ?: ByteArray(4096)

    var totalSkipped = 0L

    while (totalSkipped < byteCount) {
        // Each read is capped at the buffer size. For example, skipping 10000 bytes reads 4096,
        // 4096, then 1808.
        val remainingToSkip = (byteCount - totalSkipped).coerceAtMost(buf.size.toLong()).toInt()
        val skipped = read(buf, 0, remainingToSkip)
        if (skipped == -1) {
            break
        }

        totalSkipped += skipped

        // A zero-byte read ends the loop, so the result can be below byteCount even on an open
        // stream.
        if (skipped == 0) {
            break
        }
    }

    skipBuffer.set(buf)

    return totalSkipped
}
