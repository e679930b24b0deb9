package com.melsanor.apputils.common.util

/**
 * Shortcut that logs through TimberLogger.
 */
fun Benchmark.Companion.create(tag: String, debug: Boolean) = create(tag, debug, TimberLogger)
