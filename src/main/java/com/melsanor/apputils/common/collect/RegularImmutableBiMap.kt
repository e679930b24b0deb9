package com.melsanor.apputils.common.collect

import kotlin.collections.Map.Entry

/** A bimap of two maps that hold the same pairs, one each way. */
internal class RegularImmutableBiMap<K : Any, V : Any>(
    private val forward: ImmutableMap<K, V>,
    backward: ImmutableMap<V, K>,
    inverse: ImmutableBiMap<V, K>? = null
) : ImmutableBiMap<K, V>() {
    /**
     * Entries and lookups read only the forward map; backward serves only the inverse.
     */
    override val entries: ImmutableSet<Entry<K, V>> get() = forward.entries

    override val size: Int get() = forward.size

    override fun get(key: K): V? = forward[key]

    /**
     * Passing this makes the inverse's inverse this same object, so no third map is ever made.
     */
    override val inverse: ImmutableBiMap<V, K> = inverse ?: RegularImmutableBiMap(backward, forward, this)

    companion object {
        // Both directions are checked, so a repeated value throws just as a repeated key does.
        fun <K : Any, V : Any> fromEntries(vararg entries: Entry<K, V>): ImmutableBiMap<K, V> = fromEntryArray(entries)

        /** The first [n] entries as a bimap; throws when two of them have the same key or the same value. */
        fun <K : Any, V : Any> fromEntryArray(entries: Array<out Entry<K, V>?>, n: Int = entries.size): ImmutableBiMap<K, V> =
            RegularImmutableBiMap(
                RegularImmutableMap.fromEntryArray(entries, n),
                RegularImmutableMap.fromEntryArray(Array(n) { ImmutableMapEntry(entries[it]!!.value, entries[it]!!.key) }, n, "value")
            )
    }
}

/**
 * One pair cannot clash, so both maps are built directly.
 */
internal fun <K : Any, V : Any> SingletonImmutableBiMap(key: K, value: V): ImmutableBiMap<K, V> =
    RegularImmutableBiMap(ImmutableMap.of(key, value), ImmutableMap.of(value, key))
