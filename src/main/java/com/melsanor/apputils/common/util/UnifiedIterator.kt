package com.melsanor.apputils.common.util

import java.util.RandomAccess

/**
 * An [Iterator] that unites multiple [Iterable]s by making sure that a call to [hasNext] will
 * return true if any of the underlying [Iterable]s has a next element.
 *
 * The [Iterable]s are iterated in list order, moving on to the next one once the current one is
 * exhausted. The list must implement [RandomAccess].
 *
 * @param T The type of the element that this class iterates over.
 */
public class UnifiedIterator<T> public constructor(
        private val iterables: List<Iterable<T>>
) : Iterator<T> {
    init {
        // Only RandomAccess lists are accepted because findNextIterator indexes by position on
        // every advance.
        require(iterables is RandomAccess)
    }

    /**
     * toList() on a vararg array returns an ArrayList, which satisfies the RandomAccess check.
     */
    public constructor(vararg iterables: Iterable<T>) : this(iterables.toList())

    private var it: Iterator<T>? = null
    private var index = 0

    /**
     * Must run after the fields above are initialised; it skips leading empty iterables so hasNext
     * is accurate at once.
     */
    init {
        if (iterables.isNotEmpty()) {
            it = iterables[0].iterator()
            findNextIterator()
        }
    }

    override fun hasNext(): Boolean {
        return it?.hasNext() ?: false
    }

    override fun next(): T {
        val it = this.it ?: throw NoSuchElementException()
        val result = it.next()
        // Advancing eagerly keeps hasNext a cheap check of the current iterator.
        findNextIterator()
        return result
    }

    // After this method has run, we guarantee that either:
    //   1) The current (or newly created) iterator has a next element in it
    //   2) `it = null` => there are no more elements in any of the iterators
    fun findNextIterator() {
        while (it?.hasNext() == false) {
            // Past the last iterable getOrNull gives null, which ends the loop and marks
            // exhaustion.
            index++
            it = iterables.getOrNull(index)?.iterator()
        }
    }
}
