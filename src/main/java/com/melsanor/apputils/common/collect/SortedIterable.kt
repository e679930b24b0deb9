package com.melsanor.apputils.common.collect

/** An [Iterable] whose elements come in the order of [comparator]. */
interface SortedIterable<T> : Iterable<T> {
    /**
     * hasSameComparator compares this to tell whether the elements already follow a given order.
     */
    fun comparator(): Comparator<in T>
}

/** A map whose values are unique too, so it can be looked up backwards through [inverse]. */
interface BiMap<K, V> : Map<K, V> {
    val inverse: BiMap<V, K>
}
