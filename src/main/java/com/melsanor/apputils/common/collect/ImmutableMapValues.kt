/*
 * Presents an ImmutableMap's values as a collection built on its entry set. The iterator unwraps
 * each entry's value, the list view reads values by index from the entry-set list, and membership
 * scans the values one by one.
 */
package com.melsanor.apputils.common.collect

import kotlin.collections.Map.Entry

/** @see ImmutableMap.values */
internal class ImmutableMapValues<K : Any, V : Any> internal constructor(
    val map: ImmutableMap<K, V>
) : ImmutableCollection<V>() {
    override val size: Int
        get() = map.size

    override fun iterator(): UnmodifiableIterator<V> {
        return object : UnmodifiableIterator<V>() {
            internal val iterator: UnmodifiableIterator<Entry<K, V>> = map.entrySet().iterator()

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): V {
                return iterator.next().value
            }
        }
    }

    override operator fun contains(element: @UnsafeVariance V): Boolean {
        if (element == null) return false
        // Linear scan over the values
        val values = iterator()
        while (values.hasNext()) {
            // The scan stops at the first equal value, so duplicate values make no difference, but
            // a missing value costs one step per entry.
            if (element == values.next()) {
                return true
            }
        }
        return false
    }

    override fun createAsList(): ImmutableList<V> {
        return object : ImmutableAsList<V>() {
            val entryList = map.entrySet().asList()

            override val delegateCollection: ImmutableCollection<V>
                get() = this@ImmutableMapValues

            /**
             * Index i returns the value of the i-th entry, so values keep entry-set order; for
             * entries (a,1),(b,2), index 1 gives 2.
             */
            override operator fun get(index: Int) = entryList[index].value
        }
    }

    override fun isPartialView(): Boolean =
        true

}
