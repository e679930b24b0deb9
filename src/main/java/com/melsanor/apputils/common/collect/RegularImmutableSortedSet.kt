/*
 * Backs an immutable sorted set with a list of distinct elements sorted by its comparator.
 * Membership, indexOf and range views all come from binary searches over that list. Ranges become
 * sublists that share the comparator, and the descending set reverses both the list and the
 * comparator. The shared empty set uses natural ordering.
 */
package com.melsanor.apputils.common.collect

import java.util.Collections

internal val EmptyImmutableSortedSet: ImmutableSortedSet<Comparable<Any>> =
    RegularImmutableSortedSet(ImmutableList.of(), NaturalOrdering)

/** A sorted set over [elements], which are distinct and sorted by [comparator]; lookups are binary searches. */
internal class RegularImmutableSortedSet<E : Any>(
    private val elements: ImmutableList<E>,
    private val comparator: Comparator<in E>
) : ImmutableSortedSet<E>() {
    override val size: Int get() = elements.size

    override fun comparator(): Comparator<in E> = comparator

    override fun iterator(): UnmodifiableMutableIterator<E> = object : UnmodifiableMutableIterator<E>() {
        private val iterator = elements.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): E = iterator.next()
    }

    override fun descendingIterator(): UnmodifiableIterator<E> = elements.reversed.iterator()

    override fun contains(element: E): Boolean = indexOf(element) >= 0

    // binarySearch returns a negative value for a missing element; clamping it to -1 makes every
    // miss read as -1.
    override fun indexOf(target: E): Int = Collections.binarySearch(elements, target, comparator).coerceAtLeast(-1)

    override fun headSet(toElement: E, inclusive: Boolean): ImmutableSortedSet<E> =
        slice(0, boundary(toElement, inclusive))

    // When inclusive is true, the boundary stops at an equal element so that it is kept; when
    // false, it steps past it.
    override fun tailSet(fromElement: E, inclusive: Boolean): ImmutableSortedSet<E> =
        slice(boundary(fromElement, !inclusive), size)

    override fun subSetImpl(fromElement: E, fromInclusive: Boolean, toElement: E, toInclusive: Boolean): ImmutableSortedSet<E> =
        tailSet(fromElement, fromInclusive).headSet(toElement, toInclusive)

    @Suppress("UNCHECKED_CAST")
    override fun createDescendingSet(): ImmutableSortedSet<E> =
        RegularImmutableSortedSet(elements.reversed, Collections.reverseOrder(comparator as Comparator<E>))

    override fun createAsList(): ImmutableList<E> = ImmutableSortedAsList(this, elements)

    override fun isPartialView(): Boolean = elements.isPartialView()

    /** The index of the first element after [element] (after or at it when [afterEqual] is false). */
    private fun boundary(element: E, afterEqual: Boolean): Int {
        val i = Collections.binarySearch(elements, element, comparator)
        // A miss returns -(insertion point) - 1, which inv turns back into the insertion point:
        // searching 3 in [1, 2, 4, 5] gives -3, so the boundary is 2 either way, while a hit at i
        // gives i + 1 or i.
        return if (i < 0) i.inv() else if (afterEqual) i + 1 else i
    }

    private fun slice(from: Int, to: Int): ImmutableSortedSet<E> = when {
        // The full range returns this set itself; an empty or inverted range gives an empty set
        // that keeps the comparator.
        from == 0 && to == size -> this
        from < to -> RegularImmutableSortedSet(elements.subList(from, to), comparator)
        else -> emptySet(comparator)
    }
}
