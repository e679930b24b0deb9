/*
 * Presents an ImmutableMap's entries as a set whose size, membership and hash code all come from
 * the backing map. The nested RegularEntrySet iterates and builds its list view from a fixed entry
 * array. Membership looks up the entry's key and compares the stored value.
 */
package com.melsanor.apputils.common.collect

import kotlin.collections.Map.Entry

internal abstract class ImmutableMapEntrySet<K : Any, V : Any> : ImmutableSet<Entry<K, V>>() {
    internal abstract val map: ImmutableMap<K, V>

    override fun isPartialView(): Boolean =
        false

    override val size: Int
        get() = map.size

    override operator fun contains(element: Entry<K, V>): Boolean {
        val value = map[element.key]
        // The null check treats a key missing from the map as not contained, so nothing is
        // compared against an absent value.
        return value != null && value == element.value
    }

    internal class RegularEntrySet<K : Any, V : Any> internal constructor(override val map: ImmutableMap<K, V>, private val entries: Array<Entry<K, V>>) : ImmutableMapEntrySet<K, V>() {
        override fun iterator(): UnmodifiableIterator<Entry<K, V>> = entries.unmodifiableIterator()

        override fun createAsList(): ImmutableList<Entry<K, V>> = RegularImmutableAsList(this, entries)
    }

    override fun isHashCodeFast(): Boolean =
        map.isHashCodeFast()

    override fun hashCode(): Int {
        return map.hashCode()
    }
}
