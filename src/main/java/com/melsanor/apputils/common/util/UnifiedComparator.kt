package com.melsanor.apputils.common.util

/**
 * A [Comparator] that delegates to multiple [Comparator]s, first key is most important. It
 * first uses comparator. If two elements are not equal (comparison returned not zero),
 * it returns that.
 */
public class UnifiedComparator<T> public constructor(
        vararg comparators: Comparator<T>
) : Comparator<T> {
    private val comparators: Array<out Comparator<T>>

    init {
        if (comparators.isEmpty()) {
            // Rejected because compare would otherwise always return 0.
            throw IllegalArgumentException("At least one comparator must be given")
        }

        this.comparators = comparators
    }

    public constructor(comparators: Collection<Comparator<T>>) : this(*comparators.toTypedArray())

    /**
     * The sequence is lazy, so later comparators run only while earlier ones return 0; all zero
     * yields 0.
     */
    override fun compare(lhs: T, rhs: T): Int = comparators.asSequence()
            .map { it.compare(lhs, rhs) }
            .dropWhile { it == 0 }
            .firstOrNull()
            ?: 0
}
