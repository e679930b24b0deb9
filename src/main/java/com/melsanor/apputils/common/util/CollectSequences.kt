/*
 * Extension functions that collect a Sequence into the project's immutable collections, consuming
 * the sequence once. The first four turn the sequence into a list with toList and pass that list
 * to the matching copyOf factory; one sorted-set variant uses natural order and the other a
 * supplied Comparator. The last two run a block on each element, pass its result to the builder's
 * addIfNotNull, and return that same builder so calls can be chained.
 */
@file:JvmName("CollectSequences")

package com.melsanor.apputils.common.util

import com.melsanor.apputils.common.collect.ImmutableCollection
import com.melsanor.apputils.common.collect.ImmutableList
import com.melsanor.apputils.common.collect.ImmutableSet
import com.melsanor.apputils.common.collect.ImmutableSortedSet

fun <T : Any> Sequence<T?>.toImmutableList(): ImmutableList<T> = ImmutableList.copyOf(toList() as List<T>)
fun <T : Any> Sequence<T?>.toImmutableSet(): ImmutableSet<T> = ImmutableSet.copyOf(toList() as List<T>)
fun <T : Comparable<T>> Sequence<T?>.toImmutableSortedSet(): ImmutableSortedSet<T> = ImmutableSortedSet.copyOf(toList() as List<T>)
fun <T : Any> Sequence<T?>.toImmutableSortedSet(comparator: java.util.Comparator<T>): ImmutableSortedSet<T> = toList().run { ImmutableSortedSet.copyOf(comparator, this as List<T>) }

inline fun <T : Any, R : Any, B : ImmutableCollection.Builder<R>> Sequence<T>.mapNotNullTo(builder: B, block: (T) -> R?): B {
    for (element in this) builder.addIfNotNull(element.let(block))
    return builder
}

inline fun <T : Any, R : Any, B : ImmutableCollection.Builder<R>> Sequence<T>.mapTo(builder: B, block: (T) -> R): B {
    for (element in this) builder.addIfNotNull(element.let(block))
    return builder
}
