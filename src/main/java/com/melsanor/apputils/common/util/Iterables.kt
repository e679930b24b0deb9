/*
 * Extension helpers over Iterable that stop early where they can; the flattening helpers return a
 * lazy Iterable that builds a new UnifiedIterator each time it is iterated.
 */
package com.melsanor.apputils.common.util

import java.util.RandomAccess

fun Iterable<*>.isEmpty(): Boolean = (this as? Collection<*>)?.isEmpty() ?: iterator().hasNext().not()

/**
 * Stops at the first element whose mapping is non-null, so mapper is never called on the elements
 * after it.
 */
fun <T, R : Any> Iterable<T>.firstNotNullOrNull(mapper: (T) -> R?): R? {
    for (el in this) {
        val result = mapper(el)
        if (result != null) return result
    }
    return null
}

fun <T> Iterable<T>.sortedWith(comparator1: Comparator<T>, comparator2: Comparator<T>, vararg otherComparators: Comparator<T>): List<T> =
    sortedWith(UnifiedComparator(comparator1, comparator2, *otherComparators))

fun <T> Iterable<T>.sortedWith(comparators: Collection<Comparator<T>>): List<T> =
    sortedWith(UnifiedComparator(comparators))

fun <T, L : List<Iterable<T>>> L.flattenedIterable(): Iterable<T> {
    // Throws IllegalArgumentException for lists without RandomAccess; the vararg overload passes
    // Array.asList, which has it.
    require(this is RandomAccess)
    return Iterable { UnifiedIterator(this) }
}

fun <T> flattenedIterable(vararg iterables: Iterable<T>): Iterable<T> =
    iterables.asList().flattenedIterable()

public fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean =
    indexOfFirst(predicate) >= 0
