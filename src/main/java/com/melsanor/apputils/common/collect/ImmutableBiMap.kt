package com.melsanor.apputils.common.collect

import java.util.Arrays

/**
 * The Guava-API equivalent is a [com.melsanor.apputils.common.collect.ImmutableBiMap]
 */
abstract class ImmutableBiMap<K : Any, V : Any> : ImmutableMap<K, V>(), BiMap<K, V> {

    companion object {

        @JvmStatic
        fun <K : Any, V : Any> of(): ImmutableBiMap<K, V> = EmptyImmutableBiMap as ImmutableBiMap<K, V>

        @JvmStatic
        fun <K : Any, V : Any> of(k1: K, v1: V): ImmutableBiMap<K, V> =
            SingletonImmutableBiMap(k1, v1)

        @JvmStatic
        fun <K : Any, V : Any> of(
            k1: K, v1: V,
            k2: K, v2: V,
        ): ImmutableBiMap<K, V> = RegularImmutableBiMap.fromEntries(
            entryOf(k1, v1),
            entryOf(k2, v2),
        )

        @JvmStatic
        fun <K : Any, V : Any> of(
            k1: K, v1: V,
            k2: K, v2: V,
            k3: K, v3: V,
        ): ImmutableBiMap<K, V> = RegularImmutableBiMap.fromEntries(
            entryOf(k1, v1),
            entryOf(k2, v2),
            entryOf(k3, v3),
        )

        @JvmStatic
        fun <K : Any, V : Any> of(
            k1: K, v1: V,
            k2: K, v2: V,
            k3: K, v3: V,
            k4: K, v4: V,
        ): ImmutableBiMap<K, V> = RegularImmutableBiMap.fromEntries(
            entryOf(k1, v1),
            entryOf(k2, v2),
            entryOf(k3, v3),
            entryOf(k4, v4),
        )

        @JvmStatic
        fun <K : Any, V : Any> of(
            k1: K, v1: V,
            k2: K, v2: V,
            k3: K, v3: V,
            k4: K, v4: V,
            k5: K, v5: V,
        ): ImmutableBiMap<K, V> = RegularImmutableBiMap.fromEntries(
            entryOf(k1, v1),
            entryOf(k2, v2),
            entryOf(k3, v3),
            entryOf(k4, v4),
            entryOf(k5, v5),
        )

        @JvmStatic @JvmOverloads
        fun <K : Any, V : Any> builder(
            initialCapacity: Int = 4,
        ): Builder<K, V> = Builder(initialCapacity)

        @JvmStatic
        fun <K : Any, V : Any> copyOf(
            map: Map<out K, V>,
        ): ImmutableBiMap<K, V> =
            (map as? ImmutableBiMap<K, V>) ?: copyOf(map.entries)

        @JvmStatic
        fun <K : Any, V : Any> copyOf(
            entries: Iterable<Map.Entry<K, V>>,
        ): ImmutableBiMap<K, V> {
            val array = copyEntries(entries)
            return when (array.size) {
                0 -> of()
                1 -> of(array[0].key, array[0].value)
                else -> RegularImmutableBiMap.fromEntries(*array)
            }
        }

        private fun <K : Any, V : Any> copyEntries(
            entries: Iterable<Map.Entry<K, V>>,
        ): Array<Map.Entry<K, V>> {
            val iterator = entries.iterator()
            // Counts the entries and then iterates them once more, so the iterable must give the
            // same entries, in the same order, on both passes. With fewer entries, next() throws;
            // with more, the extra ones are dropped.
            return Array(entries.count()) {
                // Each entry is copied into a new ImmutableMapEntry, so later changes to a mutable
                // source entry cannot reach the built map.
                iterator.next().let { ImmutableMapEntry(it.key, it.value) }
            }
        }
    }

    /**
     * Returns an immutable set of the values in this map. The values are in the same order as the
     * parameters used to build this map.
     */
    override val values: ImmutableSet<V> get() = inverse.keys

    abstract override val inverse: ImmutableBiMap<V, K>

    /**
     * A builder for creating immutable bimap instances, especially `public static final`
     * bimaps ("constant bimaps"). Example:
     *
     * ```
     * static final ImmutableBiMap<String, Integer> WORD_TO_INT =
     * new ImmutableBiMap.Builder<String, Integer>()
     * .put("one", 1)
     * .put("two", 2)
     * .put("three", 3)
     * .build();
     * ```
     *
     * For *small* immutable bimaps, the `ImmutableBiMap.of()` methods are even more
     * convenient.
     *
     * Builder instances can be reused; it is safe to call [build] multiple times to build
     * multiple bimaps in series. Each bimap is a superset of the bimaps created before it.
     */
    class Builder<K : Any, V : Any> : ImmutableMap.Builder<K, V> {

        /**
         * Constructs a new builder, with the default capacity
         */
        constructor() : super()

        /**
         * Constructs a new builder, sized appropriately to hold the expected number of entries.
         *
         * @param expectedSize the expected number of entries
         */
        constructor(expectedSize: Int) : super(expectedSize) {

        }

        /**
         * Associates `key` with `value` in the built bimap. Duplicate keys or values are not
         * allowed, and will cause [build] to fail.
         */
        override fun put(key: K, value: V): Builder<K, V> = also {
            super.put(key, value)
        }

        override fun put(entry: Map.Entry<K, V>): Builder<K, V> = also {
            super.put(entry)
        }


        /**
         * Adds all entries of the given `map` to the bimap. Duplicate keys or values are not
         * allowed, and will cause [build] to fail.
         */
        override fun putAll(map: Map<out K, V>): Builder<K, V> = also {
            super.putAll(map)
        }

        /**
         * Adds the given `entries` to the bimap. Duplicate keys or values are not allowed, and will
         * cause [build] to fail.
         */
        override fun putAll(entries: Iterable<Map.Entry<K, V>>): Builder<K, V> = also {
            super.putAll(entries)
        }

        /**
         * Makes [build] sort the entries by their values using `valueComparator`.
         */
        override fun orderEntriesByValue(valueComparator: Comparator<in V>): Builder<K, V> =
            also {
                super.orderEntriesByValue(valueComparator)
            }


        /**
         * {@inheritDoc}
         *
         * @throws IllegalArgumentException if duplicate key or value entries were added
         */
        override fun build(): ImmutableBiMap<K, V> {
            // Only sizes 0 and 1 reuse the of() factories. From two entries on, the array is
            // passed to RegularImmutableBiMap, which checks for duplicate keys and values.
            when (size) {
                0 -> return of()
                // Size 1 takes the singleton form and skips the value sort, because a single entry
                // has no order to set.
                1 -> return entries!![0]!!.let { of(it.key, it.value) }
            }
            val valueComparator = valueComparator
            if (valueComparator != null) {
                // Sort a private copy if the current array is already shared with a built map
                if (entriesUsed) {
                    // Copying before sorting keeps a map from an earlier build in its own
                    // insertion order; sorting the shared array in place would reorder it.
                    entries = entries!!.copyOf(size)
                }
                // Sorts entries by value alone, so two entries with equal values compare as equal
                // and the duplicate check in the built map still sees both.
                val entryFunction = (valueComparator as Comparator<V>).asOrdering().onResultOf(valueFunction<V>())

                (entries as Array<Map.Entry<K, V>>).sortWith(entryFunction as Comparator<in Map.Entry<K, V>>, toIndex = size)
            }
            // Marks the array as shared when the built map may hold it without copying: when the
            // array is exactly full. A later put or sort must then work on a copy, so this map
            // never sees the change.
            entriesUsed = size == entries!!.size
            return RegularImmutableBiMap.fromEntryArray(entries!!, size)
        }
    }
}
