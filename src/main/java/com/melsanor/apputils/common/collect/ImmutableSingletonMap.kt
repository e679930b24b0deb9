/*
 * A read-only map of exactly one pair: lookups test equality against the stored key or value, and
 * the key, value and entry sets are built lazily on first use.
 */
package com.melsanor.apputils.common.collect

import kotlin.LazyThreadSafetyMode.PUBLICATION

internal class ImmutableSingletonMap<K : Any, V : Any>(
    private val singleKey: K,
    private val singleValue: V
) : ImmutableMap<K, V>() {

    /**
     * With PUBLICATION, threads racing on first access may each build a set, but all of them then
     * see the single result that was kept.
     */
    override val keys: ImmutableSet<K> by lazy(PUBLICATION) { ImmutableSet.of(singleKey) }
    override val values: ImmutableCollection<V> by lazy(PUBLICATION) { ImmutableSet.of(singleValue) }
    override val entries: ImmutableSet<Map.Entry<K, V>> by lazy(PUBLICATION) {
        ImmutableSet.of(ImmutableMapEntry(singleKey, singleValue))
    }

    override val size: Int
        get() = 1

    override operator fun get(key: K): V? = if (key == singleKey) singleValue else null

    override fun containsKey(key: K): Boolean = key == singleKey
    override fun containsValue(value: V): Boolean = value == singleValue

}
