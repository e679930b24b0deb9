package com.melsanor.apputils.common.util

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Utility for logging how long time a task takes to execute. Also keeps track of the time between splits if there are
 * any.
 *
 * Example usage:
 * ```
 * val benchmark = Benchmark.create(TAG, BuildConfig.DEBUG)
 * benchmark.start("Some exensive work")
 *
 * // DO exensive 'work'
 * Thread.sleep(1500)
 *
 * benchmark.split("work %d work2", 1000)
 *
 * // DO more exensive 'work'
 * Thread.sleep(1500)
 *
 * benchmark.split("some work 3")
 *
 * // DO even more exensive 'work'
 * Thread.sleep(1500)
 *
 * benchmark.end()
 * ```
 *
 * Expected logged output (using `Timber`):
 *
 * ```
 * Some exensive work: begin
 * Some exensive work:  1501 ms, work 1000 work2
 * Some exensive work:  1503 ms, some work 3
 * Some exensive work: end, 4504 ms
 * ```
 */
abstract class Benchmark {

    interface Logger {
        fun log(tag: String, message: String)
    }

    companion object {
        /**
         * @param tag Tag used when logging.
         * @param debug Whether or not the real benchmark class should be created or if a dummy
         * (that does no logging or keeps track of time) should instead be created. This is important
         * because creating actual strings for arguments will take time. Avoiding this.
         */
        @JvmStatic
        fun create(tag: String, debug: Boolean, logger: Logger): Benchmark =
            if (debug) {
                // Holds timing state, so one instance must not be shared across overlapping tasks.
                RealBenchmark(tag, logger)
            } else {
                // A shared stateless singleton; calls in any order never throw when not debugging.
                DummyBenchmark
            }
    }

    /**
     * @param task Start benchmarking a task. [end] must be called before starting over again with another task.
     */
    abstract fun start(task: String)

    /**
     * @see [start]. Passed arguments are formatted using [String.format] and [Locale.ENGLISH].
     */
    abstract fun start(format: String, vararg args: Any?)

    /**
     * Split the result and log the amount of time that has passed.
     */
    abstract fun split(msg: String)

    abstract fun split(format: String, vararg args: Any?)

    /**
     * End the current task, which makes it possible to start another task after calling this.
     */
    abstract fun end()

    /**
     * State machine: task is null between end and start; start while a task is active fails the
     * check with IllegalStateException.
     */
    private class RealBenchmark(val tag: String, val logger: Logger) : Benchmark() {

        private var task: String? = null

        private var split: Long = 0

        private var start: Long = 0

        override fun start(task: String) {
            // Rejects nested or overlapping tasks on the same instance.
            check(this.task == null) { "End must be called before starting again" }

            this.task = task
            val now = System.nanoTime()
            // Both marks begin at the same instant, so the first split measures from start.
            split = now
            start = now

            logger.log(tag, "$task: begin")
        }

        override fun start(format: String, vararg args: Any?) {
            // Formatting happens only in the real implementation, so release builds skip building
            // the string.
            start(String.format(Locale.ENGLISH, format, *args))
        }

        override fun split(msg: String) {
            // Local copy lets the null check smart-cast the property.
            val task = task
            checkNotNull(task) { "Start must be called before split" }

            val now = System.nanoTime()
            // Split time is measured from the previous split, or from start if none; the %5d pads
            // it to right-align in logs.
            logger.log(tag, "$task: ${"%5d".format(TimeUnit.NANOSECONDS.toMillis(now - split))} ms, $msg")
            // Resetting the split mark makes each split log only its own interval.
            split = now
        }

        override fun split(format: String, vararg args: Any?) {
            split(String.format(Locale.ENGLISH, format, *args))
        }

        override fun end() {
            val task = task
            checkNotNull(task) { "Start must be called before ending" }

            // Total time is measured from start, ignoring splits, so it covers the whole task.
            logger.log(tag, "$task: end, ${"%d".format(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start))} ms")
            // Clearing the task allows start to be called again.
            this.task = null
        }
    }

    private object DummyBenchmark : Benchmark() {
        override fun start(task: String) = Unit
        override fun start(format: String, vararg args: Any?) = Unit
        override fun split(msg: String) = Unit
        override fun split(format: String, vararg args: Any?) = Unit
        override fun end() = Unit
    }
}

@Suppress("WeakerAccess")
inline fun <T> Benchmark.benchmarkTask(task: String, block: (benchmark: Benchmark) -> T): T {
    start(task)
    return try {
        block(this)
    } finally {
        end()
    }
}

@Suppress("WeakerAccess")
inline fun <T> Benchmark.benchmarkTask(format: String, vararg args: Any?, block: (benchmark: Benchmark) -> T): T {
    start(format, *args)
    return try {
        block(this)
    } finally {
        end()
    }
}
