/*
 * Exposes an ImmutableMap's keys as an indexed set: iteration uses the map's key iterator,
 * membership uses containsKey, and index i reads the key of the i-th entry in the entry-set list.
 */
package com.melsanor.apputils.common.collect

/** @see ImmutableMap.keySet */
internal class ImmutableMapKeySet<K : Any, V : Any> internal constructor(
    private val map: ImmutableMap<K, V>
) : ImmutableSet.Indexed<K>() {
    override val size: Int
        get() = map.size

    override fun iterator(): UnmodifiableIterator<K> = map.keyIterator()

    override operator fun contains(element: K): Boolean {
        return element != null && map.containsKey(element)
    }

    override operator fun get(index: Int): K {
        return map.entrySet().asList()[index].key
    }

    override fun isPartialView(): Boolean =
        true

}
