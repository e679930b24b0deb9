package com.melsanor.apputils.common.collect

/**
 * An ordering that uses the natural order of the values.
 */
internal object NaturalOrdering : Ordering<Comparable<Any>>() {
    override fun compare(left: Comparable<Any>, right: Comparable<Any>): Int {
        return left.compareTo(right)
    }

    /**
     * The shared reverse instance is cast to the requested subtype because it holds no
     * element-typed state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <S : Comparable<Any>> reverse(): Ordering<S> {
        return ReverseNaturalOrdering as Ordering<S>
    }

    override fun toString(): String = "Ordering.natural()"
}
