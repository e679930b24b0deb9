package com.melsanor.apputils.common.collect

import java.util.Comparator

/**
 * A comparator with additional methods to support common operations.
 */

@Suppress("IntroduceWhenSubject")
abstract class Ordering<T : Any> : Comparator<T> {

    /**
     * Returns a new ordering on the same element type which reverses this order.
     */
    open fun <S : T> reverse(): Ordering<S> = ReverseOrdering(this)

    /**
     * Returns an ordering on `F` which applies [function] to the elements and compares
     * the results using this ordering.
     */
    fun <F : Any> onResultOf(function: (F) -> T): Ordering<F> {
        return ByFunctionOrdering<F, T>(function, this)
    }

    /**
     * Returns an immutable list containing the given elements, sorted by this ordering.
     *
     * @throws IllegalArgumentException if any element of [elements] is `null`
     */
    fun <E : T> immutableSortedCopy(elements: Iterable<E>): ImmutableList<E> {
        @Suppress("UNCHECKED_CAST")
        val array: Array<out E> = toArray(elements) as Array<E>
        // Nulls are rejected before sorting so the comparator never sees one.
        for (e in array) {
            requireNotNull(e)
        }
        // Sorting works on a fresh array, leaving the caller's iterable untouched.
        array.sortWith(this)
        return ImmutableList.asImmutableList(array)
    }

    companion object {
        internal fun toArray(iterable: Iterable<*>): Array<Any?> {
            val collection = castOrCopyToCollection(iterable)
            return collection.toTypedArray()
        }

        /**
         * A non-collection iterable is copied once into a list so its size is known before the
         * array is built.
         */
        private fun <E> castOrCopyToCollection(iterable: Iterable<E>): Collection<E> = when (iterable) {
            is Collection<E> -> iterable
            else -> iterable.toList()
        }

        /**
         * Returns an ordering that uses the natural order of the values.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <C : Comparable<*>> natural(): Ordering<C> = NaturalOrdering as Ordering<C>
    }
}
