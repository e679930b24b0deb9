/*
 * Provides extension functions that convert iterables, sorted sets, maps and enum arrays into this
 * package's immutable collections by forwarding to each type's copyOf factories. It also provides
 * map, filter and map-not-null helpers that fill either an immutable list or a builder the caller
 * passes in. The list helpers read the element count when the receiver is a Collection. They send
 * zero or one element to the of() factories, and otherwise fill a builder created with that count.
 */
@file:JvmName("ImmutableCollections")

package com.melsanor.apputils.common.collect

import java.util.SortedSet

inline fun <T : Any> Iterable<T>.toImmutableSet(): ImmutableSet<T> =
        ImmutableSet.copyOf(this)

inline fun <T : Any> SortedSet<T>.toImmutableSortedSet(): ImmutableSortedSet<T> =
        ImmutableSortedSet.copyOfSorted(this)

inline fun <T : Comparable<T>> Iterable<T>.toImmutableSortedSet(): ImmutableSortedSet<T> =
        ImmutableSortedSet.copyOf(this)

inline fun <T : Any> Iterable<T>.toImmutableSortedSet(comparator: Comparator<T>): ImmutableSortedSet<T> =
        ImmutableSortedSet.copyOf(comparator, this)

inline fun <T : Any> Iterable<T>.toImmutableList(): ImmutableList<T> =
        ImmutableList.copyOf(this)

inline fun <K : Any, V : Any> Map<K, V>.toImmutableMap(): ImmutableMap<K, V> =
        ImmutableMap.copyOf(this)

inline fun <T : Enum<T>> Iterable<T>.toImmutableEnumSet(): ImmutableEnumSet<T> =
        ImmutableEnumSet.copyOf(this)

inline fun <T : Enum<T>> Array<T>.toImmutableEnumSet(): ImmutableEnumSet<T> =
        ImmutableEnumSet.copyOf(this)

inline fun <T, R : Any> Iterable<T>.mapToImmutableList(block: (T) -> R): ImmutableList<R> {
    // A plain Iterable has no cheap count, so 4 is used instead. That value only goes to the
    // builder, and because it is never 0 or 1, such receivers always take the builder path, even
    // when they are empty.
    val size = if (this is Collection) size else 4
    return when (size) {
        0 -> ImmutableList.of()
        1 -> ImmutableList.of(block(first()))
        else -> {
            val builder = ImmutableList.builder<R>(size)
            forEach { builder.add(block(it)) }
            builder.build()
        }
    }
}

inline fun <T, R : Any> Iterable<T>.mapNotNullToImmutableList(block: (T) -> R?): ImmutableList<R> {
    val size = if (this is Collection) size else 4
    return when (size) {
        0 -> ImmutableList.of()
        1 -> block(first()).let { if (it == null) ImmutableList.of() else ImmutableList.of(it) }
        else -> {
            val builder = ImmutableList.builder<R>(size)
            forEach { block(it)?.let { builder.add(it) } }
            builder.build()
        }
    }
}

inline fun <T : Any> Iterable<T>.filterToImmutableList(predicate: (T) -> Boolean): ImmutableList<T> {
    val size = if (this is Collection) size else 4
    return when {
        size == 0 -> ImmutableList.of()
        size == 1 -> if (predicate(first())) this.toImmutableList() else ImmutableList.of()
        this is ImmutableList<T> -> {
            // Only start copying once an element is rejected; otherwise the list itself is returned
            var builder: ImmutableList.Builder<T>? = null
            for (i in 0..size - 1) {
                val element = get(i)
                if (predicate(element)) {
                    builder?.add(element)
                } else if (builder == null) {
                    // On the first rejection, the accepted prefix 0 until i is copied and element
                    // i is dropped. For example, [a, b, c] rejecting b starts the builder from
                    // [a], then adds c, giving [a, c]. Later rejections find a non-null builder
                    // and are simply not added.
                    builder = ImmutableList.builder<T>(this.size - 1).addAll(this.subList(0, i))
                }
            }
            builder?.build() ?: this
        }
        else -> {
            val builder = ImmutableList.builder<T>(size)
            forEach { if (predicate(it)) builder.add(it) }
            builder.build()
        }
    }
}

/**
 * Adds each mapped value to the given builder in iteration order and returns that same builder, so
 * more calls can be chained before build().
 */
inline fun <T, R, B : ImmutableCollection.Builder<R>> Iterable<T>.mapTo(builder: B, block: (T) -> R): B {
    for (item in this) {
        builder.add(block(item))
    }
    return builder
}

inline fun <T, R, B : ImmutableCollection.Builder<R>> Iterable<T>.mapNotNullTo(builder: B, block: (T) -> R?): B {
    for (item in this) {
        block(item)?.let { builder.add(it) }
    }
    return builder
}

inline fun <T, B : ImmutableCollection.Builder<T>> Iterable<T>.filterTo(builder: B, predicate: (T) -> Boolean): B {
    for (item in this) {
        if (predicate(item)) builder.add(item)
    }
    return builder
}
