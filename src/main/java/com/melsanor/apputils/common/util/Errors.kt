package com.melsanor.apputils.common.util

import java.util.concurrent.TimeUnit

/**
 * Removes all stacktrace up to and including the lowest-most occurrence of the given class.
 */
inline fun <reified C> Throwable.removeClassFromStacktrace(): Throwable =
    removeClassFromStacktrace(C::class.java)

fun <T : Throwable> T.removeClassFromStacktrace(clazz: Class<*>): T {
    val className = clazz.name
    // Last match is used, so every frame from the top down to the deepest occurrence of the class
    // is dropped.
    val indexToRemove = stackTrace.indexOfLast { it.className == className }
    // When the class is absent the trace is left untouched.
    if (indexToRemove >= 0) {
        this.stackTrace = stackTrace.copyOfRange(
            fromIndex = indexToRemove + 1, // + 1 to also remove the given class itself
            toIndex = stackTrace.size,
        )
    }
    // Mutates and returns the same throwable for chaining.
    return this
}

/**
 * One calculator per thread, because calculate stores state that randomize then reads; sharing
 * across threads would mix results.
 */
private val EXPONENTIAL_BACKOFF by threadLocal(::SimpleExponentialBackoffCalculator)

const val DEFAULT_RANDOMIZATION_FACTOR = 0.5

const val DEFAULT_MULTIPLIER = 2.0

/**
 * Calculate the next retry delay for the specified attempt with exponential backoff.
 *
 * attempt: 1, delay: [interval * (1 - randomizationFactor)    , interval * (1 + randomizationFactor)]
 * attempt: 2, delay: [interval * (1 - randomizationFactor) * 2, interval * (1 + randomizationFactor) * 2]
 * attempt: 3, delay: [interval * (1 - randomizationFactor) * 4, interval * (1 + randomizationFactor) * 4]
 */
@JvmOverloads
fun exponentialBackoffDelayForAttempt(
    interval: Long,
    timeUnit: TimeUnit,
    attempt: Int,
    randomizationFactor: Double = DEFAULT_RANDOMIZATION_FACTOR,
    multiplier: Double = DEFAULT_MULTIPLIER,
): Long {
    // Read once so calculate and randomize run on the same instance.
    val exponentialBackoff = EXPONENTIAL_BACKOFF
    // Interval is converted to milliseconds, so the returned delay is in milliseconds regardless
    // of timeUnit. Example: 1 second, attempt 2, factor 0.5, multiplier 2 gives a range of 1000 to
    // 3000 ms.
    exponentialBackoff.calculate(timeUnit.toMillis(interval), randomizationFactor, multiplier, attempt)
    return exponentialBackoff.randomize()
}

@Deprecated(
    message = "Use exponentialBackoffDelayForAttempt",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith(
        expression = "exponentialBackoffDelayForAttempt(interval, TimeUnit.MILLISECONDS, attempt.toInt(), randomizationFactor, multiplier)",
        imports = [
            "java.util.concurrent.TimeUnit",
        ],
    ),
)
/**
 * Kept only so callers get a compile error pointing at the replacement; attempt.toInt() truncates
 * values outside Int range.
 */
fun exponentialBackoff(
    interval: Long,
    attempt: Long,
    randomizationFactor: Double = DEFAULT_RANDOMIZATION_FACTOR,
    multiplier: Double = DEFAULT_MULTIPLIER,
): Long = exponentialBackoffDelayForAttempt(
    interval,
    TimeUnit.MILLISECONDS,
    attempt = attempt.toInt(),
    randomizationFactor = randomizationFactor,
    multiplier = multiplier,
)
