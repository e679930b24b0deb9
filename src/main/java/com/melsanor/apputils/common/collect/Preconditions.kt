package com.melsanor.apputils.common.collect

import java.util.SortedSet

internal fun badPositionIndex(index: Int, size: Int, desc: String?): String = when {
    index < 0 -> "$desc ($index) must not be negative"
    // Checked after the index, so a negative index is reported even when the size is bad too.
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> "$desc ($index) must not be greater than size ($size)"
}

/** Checks that [start]..[end] is a range of positions in a collection of [size]. */
internal fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // e.g. start 2, end 5, size 4 fails because end is past size.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(when {
            // Blames start first, then end, and only then their order.
            start < 0 || start > size -> badPositionIndex(start, size, "start index")
            end < 0 || end > size -> badPositionIndex(end, size, "end index")
            else -> "end index ($end) must not be less than start index ($start)"
        })
    }
}

/**
 * Returns the index so callers can check and use it in one expression.
 */
internal fun checkElementIndex(index: Int, size: Int): Int {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(if (index < 0) "index ($index) must not be negative" else "index ($index) must be less than size ($size)")
    }
    return index
}

/** The comparator of the set, or the natural ordering when the set uses that (null). */
@Suppress("UNCHECKED_CAST")
internal fun <E> getSafeComparator(sortedSet: SortedSet<E>): Comparator<in E> =
    sortedSet.comparator() ?: NaturalOrdering as Comparator<in E>

/** True when [elements] is sorted by [comparator]. */
internal fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean = when (elements) {
    is SortedSet<*> -> comparator == getSafeComparator(elements)
    is SortedIterable<*> -> comparator == elements.comparator()
    else -> false
}
