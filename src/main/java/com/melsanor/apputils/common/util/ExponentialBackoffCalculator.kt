package com.melsanor.apputils.common.util

/**
 * Stateful: calculate must be called before lower, upper or randomize, which report the last
 * calculated range.
 */
interface ExponentialBackoffCalculator {
    /**
     * @param interval The base interval between retries
     * @param randomizationFactor The randomization factor between 0 and 1.
     * @param multiplier The multiplier used to calculate the next retry interval.
     * @param attempt The retry attempt.
     */
    fun calculate(interval: Long, randomizationFactor: Double, multiplier: Double, attempt: Int)

    /**
     * Return the lower border of the interval.
     */
    val lower: Long

    /**
     * Return the upper border of the interval.
     */
    val upper: Long

    /**
     * Return a random value between lower and upper.
     */
    fun randomize(): Long
}
