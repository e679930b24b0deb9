/*
 * Retries a suspending block: withRetry calls it with a zero-based attempt number until it
 * returns, and rethrows once retries run out, the predicate declines or the coroutine is
 * cancelled. Between attempts it awaits a backoff function, built here as no wait, a fixed delay
 * or an exponential delay from a shared helper.
 */
package com.melsanor.apputils.common.coroutines

import com.melsanor.apputils.common.util.exponentialBackoffDelayForAttempt
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Retries only failures that are not RuntimeExceptions.
 */
val checkedExceptions: (Int, Throwable) -> Boolean = { _, error -> error !is RuntimeException }

val noBackoff: suspend (Int, Throwable) -> Unit = { _, _ -> }

suspend fun <R : Any?> withRetry(
    count: Int,
    backoff: suspend (Int, Throwable) -> Unit = noBackoff,
    shouldRetry: (Int, Throwable) -> Boolean = { _, _ -> true },
    block: suspend (attempt: Int) -> R,
): R {
    require(count >= 0) { "The retry count cannot be negative (was $count)" }
    var attempt = 0

    // The previous failure is attached to the next one so that no error is lost
    var lastSuppressed: Throwable? = null

    while (true) {
        try {
            return block(attempt)
        } catch (error: Exception) {
            if (lastSuppressed != null) {
                error.addSuppressed(lastSuppressed)
            }

            // With count 2 the block runs at most three times, for attempts 0, 1 and 2; throwables
            // that are not Exceptions are never caught.
            if (error is CancellationException || attempt >= count || !shouldRetry(attempt, error)) {
                throw error
            }

            lastSuppressed = error

            // Backoff therefore receives 1 before the second call.
            attempt++

            backoff(attempt, error)
        }
    }
}

fun fixedBackoff(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
): suspend (attempt: Int, error: Throwable) -> Unit {
    require(delay >= 0) { "Delay must be >= 0 (was $delay $timeUnit)" }

    return { _, _ -> delay(timeUnit.toMillis(delay)) }
}

fun exponentialBackoff(
    interval: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    randomizationFactor: Double = 0.5,
    multiplier: Double = 2.0,
): suspend (attempt: Int, error: Throwable) -> Unit = { attempt, _ ->
    require(interval >= 0) { "Interval must be >= 0 (was $interval $timeUnit)" }

    delay(
        exponentialBackoffDelayForAttempt(
            interval,
            timeUnit,
            attempt,
            randomizationFactor,
            multiplier,
        )
    )
}
