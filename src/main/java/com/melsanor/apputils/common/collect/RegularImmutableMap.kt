package com.melsanor.apputils.common.collect

import kotlin.collections.Map.Entry

internal val EmptyImmutableMap: ImmutableMap<Nothing, Nothing> = RegularImmutableMap.fromEntryArray(emptyArray())

/** A map of the entries in [entryArray], in that order, looked up through a hash table. */
internal class RegularImmutableMap<K : Any, V : Any> private constructor(
    private val entryArray: Array<Entry<K, V>>,
    private val byKey: Map<K, Entry<K, V>>
) : ImmutableMap<K, V>() {
    // Built on first use; PUBLICATION lets racing threads each build one, and one result is kept
    // for all.
    override val entries: ImmutableSet<Entry<K, V>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ImmutableMapEntrySet.RegularEntrySet(this, entryArray)
    }

    override val size: Int get() = entryArray.size

    override fun get(key: K): V? = byKey[key]?.value

    companion object {
        fun <K : Any, V : Any> fromEntries(vararg entries: Entry<K, V>): ImmutableMap<K, V> = fromEntryArray(entries)

        /**
         * The first [n] entries as a map; throws when two of them have the same key ([conflictDescription] names
         * what clashed).
         */
        fun <K : Any, V : Any> fromEntryArray(
            entries: Array<out Entry<K, V>?>,
            n: Int = entries.size,
            conflictDescription: String = "key"
        ): ImmutableMap<K, V> {
            // Only the first n entries are copied; a null among them throws NullPointerException.
            val array = Array<Entry<K, V>>(n) { entries[it]!! }
            // Capacity n * 2 keeps n entries under the 0.75 load factor, so the table never
            // resizes while filling.
            val byKey = HashMap<K, Entry<K, V>>(n * 2)
            for (entry in array) {
                // put returns the earlier entry for an equal key, so non-null means a duplicate.
                val previous = byKey.put(entry.key, entry)
                // The duplicate goes to checkNoConflict with conflictDescription naming which side
                // clashed.
                if (previous != null) checkNoConflict(false, conflictDescription, previous, entry)
            }
            return RegularImmutableMap(array, byKey)
        }
    }
}
