/*
 * Orderings built from comparators: one swaps the two arguments so the order is reversed, and the
 * other forwards to a plain comparator. A shared instance reverses natural ordering.
 */
package com.melsanor.apputils.common.collect

/** [forward] turned around. */
internal class ReverseOrdering<T : Any>(private val forward: Comparator<in T>) : Ordering<T>() {
    override fun compare(left: T, right: T): Int = forward.compare(right, left)
}

internal val ReverseNaturalOrdering: Ordering<Comparable<Any>> = ReverseOrdering(NaturalOrdering)

/** [Comparator.asOrdering] of a plain comparator. */
internal class ComparatorOrdering<T : Any>(private val comparator: Comparator<T>) : Ordering<T>() {
    override fun compare(left: T, right: T): Int = comparator.compare(left, right)
}
