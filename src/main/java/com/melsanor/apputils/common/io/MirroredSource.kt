package com.melsanor.apputils.common.io

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSource
import okio.Sink
import okio.Source
import okio.buffer

/**
 * A wrapper for a [Source] instance, that will mirror any reads to a [Sink] instance.
 *
 * If any exception occurs while reading from the [MirroredSource]'s delegate, the [Sink]
 * in this wrapper will be closed, but not the delegate. The delegate is only closed if the
 * [MirroredSource.close] method is called on this instance.
 * The [Sink] in this wrapper will be closed when either the [Source] is exhausted, or the
 * [MirroredSource.close] method is called.
 *
 * WARNING: Closing behaviour is different from [okio.ForwardingSource].
 * If any read operation throws an exception, this instance will be closed, but the delegate will _not_ be closed!
 *
 * @param delegate The Source to read from.
 * @param sink The Sink to write the mirrored data to.
 */
class MirroredSource(
        delegate: Source,
        sink: Sink
) : ForwardingSource(delegate) {

    private val closed = AtomicBoolean(false)
    /**
     * A plain Sink is wrapped in a buffer; an existing BufferedSink is used as is.
     */
    private val sink: BufferedSink = sink as? BufferedSink ?: sink.buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = delegate.read(sink, byteCount)

        } catch (e: IOException) {
            // Only the mirror sink is closed here; the delegate stays open until close is called.
            closeInternal()

            @Suppress("RedundantExplicitThrows")
            throw e
        }

        if (bytesRead == -1L) {
            closeInternal()

        } else {
            // The delegate appended bytesRead bytes at the end of the caller's buffer. Copying
            // from size - bytesRead mirrors exactly those bytes without consuming them.
            sink.copyTo(this.sink.buffer, sink.size - bytesRead, bytesRead)
            // Only full segments are emitted; the partial tail reaches the sink when it is closed.
            this.sink.emitCompleteSegments()
        }

        return bytesRead
    }

    override fun close() {
        // The flag makes the sink drain and close at most once, whether by exhaustion, error or
        // close. The delegate is closed on every call.
        if (closed.compareAndSet(false, true)) {
            // Unread delegate data is drained into the sink, so the mirror gets the full stream
            // even if the reader stopped early.
            sink.writeAll(delegate)
            sink.closeSilently()
        }

        delegate.close()
    }

    private fun closeInternal() {
        if (closed.compareAndSet(false, true)) {
            sink.closeSilently()
        }
    }
}
