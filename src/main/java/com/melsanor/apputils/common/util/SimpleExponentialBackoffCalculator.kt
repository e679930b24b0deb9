/*
 * Computes a jittered retry delay range. calculate() stores the lower and upper bounds for one
 * attempt, and randomize() then picks a value from them, so calculate must run first.
 */
package com.melsanor.apputils.common.util

import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.random.Random

/**
 * Default implementation of [ExponentialBackoffCalculator].
 */
class SimpleExponentialBackoffCalculator : ExponentialBackoffCalculator {

    override var lower: Long = 0
        private set
    override var upper: Long = 0
        private set

    override fun calculate(interval: Long, randomizationFactor: Double, multiplier: Double, attempt: Int) {
        require(interval > 0) { "interval must be > 0" }
        require(randomizationFactor in 0.0..1.0) { "randomizationFactor must be in range [0, 1]" }
        require(multiplier > 1) { "multiplier must be > 1" }
        require(attempt >= 0) { "attempt must be >= 0" }

        if (attempt == 0) {
            lower = 0
            upper = lower
            return
        }
        // Example: interval 1000, multiplier 2.0, attempt 3 and factor 0.5 give raw 4000, lower
        // 2000 and upper 6000.
        val raw = interval * multiplier.pow(attempt - 1)
        lower = (raw * (1.0 - randomizationFactor)).roundToLong()
        upper = (raw * (1.0 + randomizationFactor)).roundToLong()
    }

    override fun randomize(): Long {
        // Random.nextLong excludes upper and throws when the bounds are equal, so equal bounds are
        // returned directly. Attempt 0 or factor 0 both produce equal bounds.
        return when (lower) {
            upper -> lower
            else -> Random.nextLong(lower, upper)
        }
    }
}
