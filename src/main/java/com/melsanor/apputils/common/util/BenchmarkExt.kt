package com.melsanor.apputils.common.util

/**
 * Shortcut that logs through TimberLogger.
 */
fun Benchmark.Companion.create(tag: String, debug: Boolean) = create(tag, debug, TimberLogger)

/** Logs benchmark lines at debug level through Timber, tagged with the benchmark's tag. */
object TimberLogger : Benchmark.Logger {
    override fun log(tag: String, message: String) {
        timber.log.Timber.tag(tag).d(message)
    }
}
