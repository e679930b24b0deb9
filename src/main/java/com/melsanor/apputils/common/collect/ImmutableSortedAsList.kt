/*
 * Presents an immutable sorted set as an indexed list that shares the set's comparator, so
 * position lookups defer to the set and sublists are rebuilt as sorted sets.
 */
package com.melsanor.apputils.common.collect

import java.util.Comparator

class ImmutableSortedAsList<E : Any>(
    backingSet: ImmutableSortedSet<E>,
    backingList: ImmutableList<E>
) : RegularImmutableAsList<E>(backingSet, backingList), SortedIterable<E> {
    val comparator: Comparator<in E>
        get() = delegateCollection.comparator()

    override val delegateCollection: ImmutableSortedSet<E>
        get() = super.delegateCollection as ImmutableSortedSet<E>

    override fun comparator(): Comparator<in E> = delegateCollection.comparator()

    override fun indexOf(element: E): Int {
        val i = delegateCollection.indexOf(element)
        return when {
            // The set's answer is confirmed by reading that slot with equals; if the set finds no
            // match or the slot differs, the result is -1.
            i >= 0 && get(i) == element -> i
            else -> -1
        }
    }

    /**
     * Set elements are distinct, so the first index is also the last.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    override operator fun contains(element: E): Boolean = indexOf(element) >= 0

    override fun subListUnchecked(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return RegularImmutableSortedSet(
            super.subListUnchecked(fromIndex, toIndex),
            comparator
        ).asList()
    }
}
