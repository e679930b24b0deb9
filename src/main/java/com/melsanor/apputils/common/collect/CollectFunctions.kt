/*
 * Top-level Kotlin factory functions that only forward their arguments to the `of`, `copyOf` and
 * `range` members of ImmutableList, ImmutableSet, ImmutableMap, ImmutableSortedSet and
 * ImmutableEnumSet. Each family has fixed-arity overloads up to some count, then a vararg overload
 * that takes every larger call. Most are inline, so the call site calls the companion member
 * directly. No state is kept between calls.
 */
package com.melsanor.apputils.common.collect

import java.util.EnumSet

@Suppress("NOTHING_TO_INLINE")
inline fun <E : Any> emptyImmutableList(): ImmutableList<E> = ImmutableList.of()
inline fun <E : Any> immutableListOf() = ImmutableList.of<E>()
inline fun <E : Any> immutableListOf(element: E) = ImmutableList.of(element)
inline fun <E : Any> immutableListOf(e1: E, e2: E) = ImmutableList.of(e1, e2)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E) = ImmutableList.of(e1, e2, e3)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E) = ImmutableList.of(e1, e2, e3, e4)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E) = ImmutableList.of(e1, e2, e3, e4, e5)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E, e8: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7, e8)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E, e8: E, e9: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7, e8, e9)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E, e8: E, e9: E, e10: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10)
inline fun <E : Any> immutableListOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E, e8: E, e9: E, e10: E, e11: E) = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11)

/**
 * Any call with twelve or more elements lands here. With 14 elements, e1 to e12 are bound by name,
 * `others` holds the last two, and the spread passes all 14 to `of` in call order.
 */
inline fun <E : Any> immutableListOf(
	e1: E,
	e2: E,
	e3: E,
	e4: E,
	e5: E,
	e6: E,
	e7: E,
	e8: E,
	e9: E,
	e10: E,
	e11: E,
	e12: E,
	vararg others: E
): ImmutableList<E> = ImmutableList.of(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, *others)

@Suppress("NOTHING_TO_INLINE")
inline fun <E : Any> emptyImmutableSet(): ImmutableSet<E> = ImmutableSet.of()
inline fun <E : Any> immutableSetOf() = ImmutableSet.of<E>()
inline fun <E : Any> immutableSetOf(element: E) = ImmutableSet.of(element)
inline fun <E : Any> immutableSetOf(e1: E, e2: E) = ImmutableSet.of(e1, e2)
inline fun <E : Any> immutableSetOf(e1: E, e2: E, e3: E) = ImmutableSet.of(e1, e2, e3)
inline fun <E : Any> immutableSetOf(e1: E, e2: E, e3: E, e4: E) = ImmutableSet.of(e1, e2, e3, e4)
inline fun <E : Any> immutableSetOf(e1: E, e2: E, e3: E, e4: E, e5: E) = ImmutableSet.of(e1, e2, e3, e4, e5)
/**
 * Set calls with six or more elements go through this vararg overload. Fewer elements use the
 * fixed-arity forms above, because Kotlin prefers a non-vararg overload when both match.
 */
inline fun <E : Any> immutableSetOf(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, vararg others: E) = ImmutableSet.of(e1, e2, e3, e4, e5, e6, *others)

@Suppress("NOTHING_TO_INLINE")
inline fun <K : Any, V : Any> emptyImmutableMap(): ImmutableMap<K, V> = ImmutableMap.of()
/**
 * No zero-argument overload exists here. A call with no pairs resolves to the vararg version
 * below, which builds an empty map.
 */
inline fun <K : Any, V : Any> immutableMapOf(k1: K, v1: V) = ImmutableMap.of(k1, v1)
inline fun <K : Any, V : Any> immutableMapOf(k1: K, v1: V, k2: K, v2: V) = ImmutableMap.of(k1, v1, k2, v2)
inline fun <K : Any, V : Any> immutableMapOf(k1: K, v1: V, k2: K, v2: V, k3: K, v3: V) = ImmutableMap.of(k1, v1, k2, v2, k3, v3)
inline fun <K : Any, V : Any> immutableMapOf(k1: K, v1: V, k2: K, v2: V, k3: K, v3: V, k4: K, v4: V) = ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4)
inline fun <K : Any, V : Any> immutableMapOf(k1: K, v1: V, k2: K, v2: V, k3: K, v3: V, k4: K, v4: V, k5: K, v5: V) = ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5)

/**
 * fold carries the builder along as its accumulator, so `put` must return the builder. The builder
 * is sized to the pair count. For `immutableMapOf(1 to "a", 2 to "b")`, this calls Builder(2),
 * then put(1, "a"), then put(2, "b"), then build.
 */
inline fun <K : Any, V : Any> immutableMapOf(vararg pairs: Pair<K, V>): ImmutableMap<K, V> {
	return pairs
		.fold(ImmutableMap.Builder<K, V>(pairs.size)) { builder, pair ->
			builder.put(pair.first, pair.second)
		}
		.build()
}

/**
 * Not inline. The Comparable bound gives natural ordering, and the array itself is passed to
 * `copyOf`.
 */
fun <T : Comparable<T>> immutableSortedSetOf(vararg elements: T): ImmutableSortedSet<out T> = ImmutableSortedSet.copyOf(elements)

inline fun <T : Any> immutableSortedSetOf(
		comparator: Comparator<T>, vararg elements: T): ImmutableSortedSet<T> = ImmutableSortedSet.copyOf(comparator, elements.asList())

@Suppress("NOTHING_TO_INLINE")
inline fun <E : Enum<E>> emptyImmutableEnumSet(): ImmutableEnumSet<E> = ImmutableEnumSet.of()
/**
 * `reified` keeps E known at runtime, so `E::class.java` can name the enum class that
 * `EnumSet.allOf` fills with every constant.
 */
inline fun <reified E : Enum<E>> completeImmutableEnumSet(): ImmutableEnumSet<E> = ImmutableEnumSet.copyOf(EnumSet.allOf(E::class.java))
inline fun <E : Enum<E>> immutableEnumSetOf(element: E) = ImmutableEnumSet.of(element)
inline fun <E : Enum<E>> immutableEnumSetOf(e1: E, e2: E) = ImmutableEnumSet.of(e1, e2)
inline fun <E : Enum<E>> immutableEnumSetOf(e1: E, e2: E, e3: E) = ImmutableEnumSet.of(e1, e2, e3)
inline fun <E : Enum<E>> immutableEnumSetOf(e1: E, e2: E, e3: E, e4: E) = ImmutableEnumSet.of(e1, e2, e3, e4)
inline fun <E : Enum<E>> immutableEnumSetOf(e1: E, e2: E, e3: E, e4: E, e5: E) = ImmutableEnumSet.of(e1, e2, e3, e4, e5)
inline fun <E : Enum<E>> immutableEnumSetOf(e1: E, vararg others: E) = ImmutableEnumSet.of(e1, *others)
inline fun <E : Enum<E>> immutableEnumSetOfRange(from: E, to: E): ImmutableEnumSet<E> = ImmutableEnumSet.range(from, to)
/**
 * As with the empty list, E must be supplied explicitly at the call site.
 */
inline fun <E : Enum<E>> immutableEnumSetOf() = ImmutableEnumSet.of<E>()
