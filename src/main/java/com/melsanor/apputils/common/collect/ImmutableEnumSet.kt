/*
 * Defines an immutable set of enum constants whose non-empty factories wrap a java.util.EnumSet in
 * RegularImmutableEnumSet. copyOf is the path that the array overload, plain iterables and
 * complete() all go through. It returns an existing ImmutableEnumSet unchanged and maps empty
 * input to one shared EmptyImmutableEnumSet instance.
 */
package com.melsanor.apputils.common.collect

import java.util.EnumSet

abstract class ImmutableEnumSet<E : Enum<E>> internal constructor() : ImmutableSet<E>() {

    override operator fun contains(element: E): Boolean =
            super.contains(element)

    override operator fun iterator(): UnmodifiableIterator<E> =
            throw UnsupportedOperationException("Operation is not supported for read-only collection")

    companion object {
        // One empty instance serves every enum type, and the cast cannot expose a wrong element
        // because the set holds none.
        @JvmStatic
        fun <E : Enum<E>> of(): ImmutableEnumSet<E> =
                @Suppress("UNCHECKED_CAST")
                (EmptyImmutableEnumSet as ImmutableEnumSet<E>)

        // The reified type is needed to get the enum's Class for EnumSet.allOf. An enum with no
        // constants ends up as the shared empty instance through copyOf.
        @JvmStatic
        inline fun <reified E : Enum<E>> complete(): ImmutableEnumSet<E> =
                copyOf(EnumSet.allOf(E::class.java))

        @JvmStatic
        fun <E : Enum<E>> of(element: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(element))

        @JvmStatic
        fun <E : Enum<E>> of(e1: E, e2: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(e1, e2))

        @JvmStatic
        fun <E : Enum<E>> of(e1: E, e2: E, e3: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(e1, e2, e3))

        @JvmStatic
        fun <E : Enum<E>> of(e1: E, e2: E, e3: E, e4: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(e1, e2, e3, e4))

        @JvmStatic
        fun <E : Enum<E>> of(e1: E, e2: E, e3: E, e4: E, e5: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(e1, e2, e3, e4, e5))

        @JvmStatic
        fun <E : Enum<E>> of(e1: E, vararg others: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.of(e1, *others))

        // EnumSet.range includes both ends and throws IllegalArgumentException when from comes
        // after to in ordinal order.
        @JvmStatic
        fun <E : Enum<E>> range(from: E, to: E): ImmutableEnumSet<E> =
                RegularImmutableEnumSet(EnumSet.range(from, to))

        // Empty collections go to of() because EnumSet.copyOf throws IllegalArgumentException for
        // an empty collection that is not itself an EnumSet. Other iterables are first copied into
        // a list and then re-enter this method.
        @JvmStatic
        fun <E : Enum<E>> copyOf(other: Iterable<E>): ImmutableEnumSet<E> =
                when (other) {
                    is ImmutableEnumSet<E> -> other
                    is Collection<E> ->
                        if (other.isEmpty()) of()
                        else RegularImmutableEnumSet(EnumSet.copyOf(other))
                    else -> copyOf(other.toList())
                }

        @JvmStatic
        fun <E : Enum<E>> copyOf(other: Array<E>): ImmutableEnumSet<E> =
                if (other.isEmpty()) of()
                else copyOf(other.asList())
    }
}
