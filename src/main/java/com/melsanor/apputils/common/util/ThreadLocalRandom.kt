package com.melsanor.apputils.common.util

import java.util.Random

@Deprecated(
    message = "Use Kotlin's Random",
    replaceWith = ReplaceWith(
        expression = "Random",
        imports = ["kotlin.random.Random"]
    ),
    level = DeprecationLevel.ERROR
)
public object ThreadLocalRandom : Random() {
    // Still false while the Random constructor runs, which calls setSeed().
    private var isInitialized = true

    /**
     * Each thread lazily gets its own generator, so calls never contend across threads.
     */
    private val actualRandom by threadLocal { ActualThreadLocalRandom() }

    /**
     * Not supported, will throw [UnsupportedOperationException].
     */
    override fun setSeed(seed: Long) {
        // The superclass constructor calls setSeed() before this flag is assigned, so only later
        // calls throw.
        if (isInitialized) {
            throw UnsupportedOperationException()
        }
    }

    override fun next(bits: Int): Int = actualRandom.next(bits)

    public override fun nextLong(): Long = actualRandom.nextLong()

    public override fun nextInt(bound: Int): Int = actualRandom.nextInt(bound)

    public override fun nextDouble(): Double = actualRandom.nextDouble()

    public override fun nextBytes(bytes: ByteArray) = actualRandom.nextBytes(bytes)

    public override fun nextGaussian(): Double = actualRandom.nextGaussian()

    // region Additional methods
    public override fun nextInt(least: Int, bound: Int): Int {
        require(least < bound)
        return nextInt(bound - least) + least
    }

    /**
     * endInclusive + 1 overflows at Int.MAX_VALUE, failing the least < bound check.
     */
    public fun nextInt(range: IntRange): Int = nextInt(range.start, range.endInclusive + 1)

    public override fun nextLong(bound: Long): Long {
        require(bound > 0) { "n must be positive" }

        // Halves the range until it fits in an int, using two random bits per step to pick
        // which half to keep and whether to offset into the upper part.
        var offset: Long = 0
        var n = bound
        while (n >= Int.MAX_VALUE) {
            val bits = next(2)
            val half = n ushr 1
            // Bit 2 picks the upper half (n - half) or lower half; for odd n the halves differ by
            // one, keeping every value reachable.
            val nextN = if (bits and 2 != 0) n - half else half
            if (bits and 1 == 0) {
                // Bit 1 clear skips past the unchosen part, so the result lands in the kept half.
                // E.g. n = 5, half = 2: keep 3 with offset 2 covers 2..4.
                offset += n - nextN
            }
            n = nextN
        }
        return offset + nextInt(n.toInt())
    }

    public override fun nextLong(least: Long, bound: Long): Long {
        require(least < bound)
        // bound - least can overflow for very wide ranges, which then fails the positive check.
        return nextLong(bound - least) + least
    }

    /**
     * endInclusive + 1 overflows at Long.MAX_VALUE, failing the least < bound check.
     */
    public fun nextLong(range: LongRange): Long = nextLong(range.start, range.endInclusive + 1)

    public override fun nextDouble(n: Double): Double {
        require(n > 0) { "n must be positive" }
        return nextDouble() * n
    }

    public override fun nextDouble(least: Double, bound: Double): Double {
        require(least < bound)
        return nextDouble() * (bound - least) + least
    }
    // endregion
}

/** The generator of one thread; [next] is opened up for [ThreadLocalRandom]. */
private class ActualThreadLocalRandom : Random() {
    public override fun next(bits: Int): Int = super.next(bits)
}
