/*
 * A single shared empty bidirectional map: every lookup misses, its size is zero, its key, entry
 * and value views are empty ImmutableSets, and its inverse is the object itself.
 */
package com.melsanor.apputils.common.collect

internal object EmptyImmutableBiMap : ImmutableBiMap<Nothing, Nothing>() {
    @Suppress("UNCHECKED_CAST")
    override fun getOrDefault(key: Nothing, defaultValue: Nothing): Nothing = super.getOrDefault(key, defaultValue) as Nothing
    override fun containsKey(key: Nothing) = false
    override fun containsValue(value: Nothing) = false
    override fun get(key: Nothing): Nothing? = null
    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override val keys = ImmutableSet.of<Nothing>()
    override val entries = ImmutableSet.of<Map.Entry<Nothing, Nothing>>()
    override val values = ImmutableSet.of<Nothing>()
    override val inverse get() = this
}
