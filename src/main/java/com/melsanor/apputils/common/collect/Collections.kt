/*
 * Extension helpers for Kotlin and JDK collections: draining one mutable collection into another,
 * JDK unmodifiable and synchronized wrappers, unmodifiable copies, sorting by several comparators,
 * and inline search and iteration helpers. The asUnmodifiable and asSynchronized functions wrap
 * the receiver itself, so later changes to it show through the view, while the toUnmodifiable
 * functions copy first and wrap that copy. The inline helpers index directly into lists that
 * implement RandomAccess and use the iterator for everything else, giving the same results either
 * way.
 */
package com.melsanor.apputils.common.collect

import com.melsanor.apputils.common.util.UnifiedComparator
import java.util.NavigableMap
import java.util.NavigableSet
import java.util.RandomAccess
import java.util.SortedMap
import java.util.SortedSet

/**
 * The ArrayList is presized to the current size, so addAll does not need to grow it; the receiver
 * ends up empty.
 */
fun <E> MutableCollection<E>.consumeElements(): List<E> = consumeElementsTo(ArrayList(size))

fun <E, C : MutableCollection<in E>> MutableCollection<E>.consumeElementsTo(output: C): C {
    // The output must not be the receiver, or the clear below would erase the elements just added.
    require(output != this)
    output.addAll(this)
    // Clearing happens only after addAll returns, so if addAll throws, the receiver keeps its
    // elements.
    clear()
    return output
}

/**
 * Wraps without copying: later changes to the receiver are visible through the view, and mutators
 * called on the view throw UnsupportedOperationException.
 */
fun <T> Set<T>.asUnmodifiable(): Set<T> = java.util.Collections.unmodifiableSet(this)

fun <T> SortedSet<T>.asUnmodifiable(): SortedSet<T> = java.util.Collections.unmodifiableSortedSet(this)

fun <T> List<T>.asUnmodifiable(): List<T> = java.util.Collections.unmodifiableList(this)

fun <T> Collection<T>.asUnmodifiable(): Collection<T> = java.util.Collections.unmodifiableCollection(this)

fun <K, V> Map<K, V>.asUnmodifiable(): Map<K, V> = java.util.Collections.unmodifiableMap(this)

fun <K, V> SortedMap<K, V>.asUnmodifiable(): SortedMap<K, V> = java.util.Collections.unmodifiableSortedMap(this)

/**
 * Copies before wrapping, so later changes to the source never reach the result.
 */
fun <T> Iterable<T>.toUnmodifiableSet(): Set<T> = java.util.Collections.unmodifiableSet(this.toSet())

/**
 * The copy is sorted by natural order, so elements that compare as equal collapse into one.
 */
fun <T : Comparable<T>> Iterable<T>.toUnmodifiableSortedSet(): SortedSet<T> = java.util.Collections.unmodifiableSortedSet(this.toSortedSet())

fun <T> Iterable<T>.toUnmodifiableSortedSet(comparator: Comparator<T>): SortedSet<T> = java.util.Collections.unmodifiableSortedSet(this.toSortedSet(comparator))

fun <T> Iterable<T>.toUnmodifiableList(): List<T> = java.util.Collections.unmodifiableList(this.toList())

fun <K, V> Map<out K, V>.toUnmodifiableMap(): Map<K, V> = java.util.Collections.unmodifiableMap(this.toMap())

fun <K : Comparable<K>, V> Map<out K, V>.toUnmodifiableSortedMap(): SortedMap<K, V> = java.util.Collections.unmodifiableSortedMap(this.toSortedMap())

/**
 * Keys that the comparator ranks as equal collapse into a single entry.
 */
fun <K, V> Map<out K, V>.toUnmodifiableSortedMap(comparator: Comparator<K>): SortedMap<K, V> = java.util.Collections.unmodifiableSortedMap(this.toSortedMap(comparator))

fun <T> MutableList<T>.sortWith(comparator1: Comparator<T>, comparator2: Comparator<T>, vararg otherComparators: Comparator<T>) =
        sortWith(UnifiedComparator(comparator1, comparator2, *otherComparators))

fun <T> MutableList<T>.sortWith(comparators: Collection<Comparator<T>>) =
        sortWith(UnifiedComparator(comparators))

/**
 * The size is read once before the loop, so an action that shrinks the list makes the next index
 * lookup fail.
 */
inline fun <T> Iterable<T>.forEachOptimized(action: (T) -> Unit) {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) action(this[i])
    }
    else {
        for (element in this) action(element)
    }
}

inline fun <T> Iterable<T>.forEachOptimizedIndexed(action: (Int, T) -> Unit) {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) action(i, this[i])
    }
    else {
        // withIndex numbers elements from 0 in iteration order, which matches the indexed branch
        // for lists.
        for ((index, element) in this.withIndex()) action(index, element)
    }
}

inline fun <T> Iterable<T>.anyOptimized(predicate: (T) -> Boolean): Boolean {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) if (predicate(this[i])) return true
        return false
    }
    else if (this is Collection && this.isEmpty()) {
        return false
    }
    else {
        for (element in this) if (predicate(element)) return true
        return false
    }
}

inline fun <T> Iterable<T>.allOptimized(predicate: (T) -> Boolean): Boolean {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) if (!predicate(this[i])) return false
        return true
    }
    else if (this is Collection && this.isEmpty()) {
        return true
    }
    else {
        for (element in this) if (!predicate(element)) return false
        return true
    }
}

/**
 * A null result means either that nothing matched or that the matching element was itself null.
 */
inline fun <T> Iterable<T>.findOptimized(predicate: (T) -> Boolean): T? {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) {
            val element = this[i]
            if (predicate(element)) return element
        }
        return null
    }
    else {
        for (element in this) if (predicate(element)) return element
        return null
    }
}

/**
 * Returns -1 when no element matches.
 */
inline fun <T> Iterable<T>.indexOfFirstOptimized(predicate: (T) -> Boolean): Int {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) {
            if (predicate(this[i])) return i
        }
    }
    else {
        for ((i, element) in this.withIndex()) {
            if (predicate(element)) return i
        }
    }
    return -1
}

/**
 * The indexed branch scans backwards and stops at the first hit, but the iterator branch must walk
 * everything and keep the last match, e.g. [a, b, a] with predicate "== a" gives 2.
 */
inline fun <T> Iterable<T>.indexOfLastOptimized(predicate: (T) -> Boolean): Int {
    if (this is RandomAccess && this is List<T>) {
        for (i in (0 until this.size).reversed()) {
            if (predicate(this[i])) return i
        }
    }
    else {
        val iterator = this.iterator()
        var i = 0
        var lastIndex = -1
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) lastIndex = i
            i++
        }
        return lastIndex
    }
    // Only the indexed branch reaches this line, and only when nothing matched.
    return -1
}

/**
 * Per the JDK contract, callers must synchronize on the returned view while iterating it.
 */
fun <T> Collection<T>.asSynchronized(): Collection<T> = java.util.Collections.synchronizedCollection(this)

fun <T> List<T>.asSynchronized(): List<T> = java.util.Collections.synchronizedList(this)

fun <T> MutableList<T>.asSynchronizedMutable(): MutableList<T> = java.util.Collections.synchronizedList(this)

fun <T> Set<T>.asSynchronized(): Set<T> = java.util.Collections.synchronizedSet(this)

fun <T> MutableSet<T>.asSynchronizedMutable(): MutableSet<T> = java.util.Collections.synchronizedSet(this)

fun <T> SortedSet<T>.asSynchronized(): SortedSet<T> = java.util.Collections.synchronizedSortedSet(this)

fun <T> NavigableSet<T>.asSynchronized(): NavigableSet<T> = java.util.Collections.synchronizedNavigableSet(this)

fun <K, V> Map<K, V>.asSynchronized(): Map<K, V> = java.util.Collections.synchronizedMap(this)

fun <K, V> MutableMap<K, V>.asSynchronizedMutable(): MutableMap<K, V> = java.util.Collections.synchronizedMap(this)

fun <K, V> SortedMap<K, V>.asSynchronized(): SortedMap<K, V> = java.util.Collections.synchronizedSortedMap(this)

fun <K, V> NavigableMap<K, V>.asSynchronized(): NavigableMap<K, V> = java.util.Collections.synchronizedNavigableMap(this)

/**
 * Gives the same result as anyOptimized but has no empty-collection shortcut.
 */
inline fun <T> Iterable<T>.containsOptimized(predicate: (T) -> Boolean): Boolean {
    if (this is RandomAccess && this is List<T>) {
        val size = this.size
        for (i in 0 until size) {
            if (predicate(this[i])) return true
        }
    }
    else {
        for ((_, element) in this.withIndex()) {
            if (predicate(element)) return true
        }
    }
    return false
}
