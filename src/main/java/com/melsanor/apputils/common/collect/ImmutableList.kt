/*
 * Defines an abstract read-only, random-access list built on `size` and `get`, which subclasses
 * provide; searching, iteration, equality, hashing, array copying and sublists all go through
 * those two members. The companion factories choose a representation by element count: the shared
 * empty list for zero, a singleton for one and an array-backed list otherwise. Nulls are rejected
 * along the way. `Builder` collects elements into a growable array and passes its contents and
 * filled size to `asImmutableList`, which trims any unused tail. Sublists are inner views that add
 * an offset to the outer list's indexes and report themselves as partial views, so `copyOf` copies
 * them instead of keeping the larger backing list.
 */
package com.melsanor.apputils.common.collect

import java.util.Arrays
import java.util.RandomAccess

@Suppress("RemoveExplicitSuperQualifier")
abstract class ImmutableList<E : Any> : ImmutableCollection<E>(), List<E>, RandomAccess {
    // ----------------------------------------------------------------------------------------
    // Section: implementations
    // ----------------------------------------------------------------------------------------

    override fun iterator(): UnmodifiableIterator<E> =
        listIterator()

    /**
     * `iterator()` delegates here, so plain iteration also starts at position 0.
     */
    override fun listIterator(): UnmodifiableListIterator<E> =
        listIterator(0)

    /**
     * The anonymous iterator tracks positions itself and reads each element back through this
     * list's `get`, so a subclass only needs `size` and `get` to be iterable.
     */
    override fun listIterator(index: Int): UnmodifiableListIterator<E> =
        object : AbstractIndexedListIterator<E>(size, index) {
            override fun get(index: Int): E = this@ImmutableList[index]
        }

    /**
     * This is a linear scan that compares with `equals`. It returns -1 when nothing matches, which
     * includes every call on an empty list.
     */
    override fun indexOf(element: E): Int {
        for (i in 0 until size) {
            if (element == this[i]) {
                return i
            }
        }
        return -1
    }

    /**
     * This scans from the last index down, so with duplicates it reports the highest matching
     * position, for example 2 for `b` in `[a, b, b]`.
     */
    override fun lastIndexOf(element: E): Int {
        for (i in size - 1 downTo 0) {
            if (element == this[i]) {
                return i
            }
        }
        return -1
    }

    override fun contains(element: E): Boolean =
        indexOf(element) >= 0

    /**
     * The index range is checked first, and only then are cheap results chosen. The whole range
     * returns this list, an empty range returns the shared empty list and one element returns a
     * singleton. For example, `subList(1, 4)` on five elements becomes `SubList(1, 3)`.
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        val size = size
        checkPositionIndexes(fromIndex, toIndex, size)
        val length = toIndex - fromIndex
        return when (length) {
            // On an empty list, length 0 also equals `size`, so this branch wins and the list
            // returns itself.
            size -> {
                this
            }
            0 -> {
                of()
            }
            1 -> {
                of(this[fromIndex])
            }
            else -> {
                subListUnchecked(fromIndex, toIndex)
            }
        }
    }

    /**
     * This is called only after the range check, so overrides may assume `0 <= fromIndex <=
     * toIndex <= size`.
     */
    internal open fun subListUnchecked(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        SubList(fromIndex, toIndex - fromIndex)

    /**
     * This writes the elements at `dst[offset]` onward and returns the next free slot. For
     * example, `size` 3 and `offset` 2 fill slots 2 through 4 and return 5. The caller must leave
     * enough room, or the array write throws.
     */
    internal override fun copyIntoArray(dst: Array<Any?>, offset: Int): Int {
        val size = size
        for (i in 0 until size) {
            dst[offset + i] = this[i]
        }
        return offset + size
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Any `List` with the same elements in the same order is equal, whatever its class.
        if ((other is List<*>)) {
            val size = size
            if (size != other.size) {
                return false
            }

            // For random-access lists, indexed comparison avoids creating iterators on both sides.
            if (other is RandomAccess) {
                for (i in 0 until size) if (this[i] != other[i]) return false
                return true
            }


            // Other lists are walked in step. A mismatch, or either side running out first, gives
            // false.
            val thisItr = iterator()
            val otherItr = other.iterator()

            while (thisItr.hasNext()) {
                if (!otherItr.hasNext() || thisItr.next() != otherItr.next()) {
                    return false
                }
            }
            return !otherItr.hasNext()
        }
        return false
    }

    /**
     * This uses the `java.util.List` hash formula, so the result matches other lists with equal
     * contents. For example, `[1, 2]` gives 1, then 31·1+1 = 32, then 31·32+2 = 994.
     */
    override fun hashCode(): Int {
        var hashCode = 1
        for (i in 0 until size) {
            hashCode = 31 * hashCode + this[i].hashCode()
        }
        return hashCode
    }

    // ----------------------------------------------------------------------------------------
    // Section: Builder class
    // ----------------------------------------------------------------------------------------

    /**
     * @see [ImmutableList.builder]
     */
    class Builder<E : Any>(capacity: Int = 4) :
        ImmutableCollection.ArrayBasedBuilder<E>(capacity) {

        /**
         * Each override wraps the superclass call in `apply` so that chained calls keep the
         * `Builder` type.
         */
        override fun add(element: E): Builder<E> =
            apply { super.add(element) }

        override fun addAll(elements: Iterable<E>): Builder<E> =
            apply { super.addAll(elements) }

        override fun add(vararg elements: E): Builder<E> =
            apply { super.addArray(elements) }

        override fun addAll(elements: Iterator<E>): Builder<E> =
            apply { super.addAll(elements) }

        /**
         * `contents` may be longer than `size`, so `asImmutableList` copies only the filled prefix
         * when needed.
         */
        override fun build(): ImmutableList<E> =
            asImmutableList(contents, size)
    }

    // ----------------------------------------------------------------------------------------
    // Section: Utilities
    // ----------------------------------------------------------------------------------------

    // factory funs

    companion object {

        /**
         * The default capacity of 4 only sizes the first array; adding more elements does not fail
         * because of it.
         */
        @JvmStatic
        @JvmOverloads
        fun <E : Any> builder(initialCapacity : Int = 4): Builder<E> =
            Builder(initialCapacity)

        /**
         * Returns an empty immutable list.
         */
        @JvmStatic
        fun <E : Any> of(): ImmutableList<E> =
            EmptyImmutableList as ImmutableList<E>

        /**
         * Returns an immutable list containing a single element, which must not be `null`.
         */
        @JvmStatic
        fun <E : Any> of(element: E): ImmutableList<E> =
            SingletonImmutableList(element)

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E): ImmutableList<E> =
            construct(arrayOf(e1, e2))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E, e5: E): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, e7: E): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6, e7))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(
            e1: E,
            e2: E,
            e3: E,
            e4: E,
            e5: E,
            e6: E,
            e7: E,
            e8: E
        ): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6, e7, e8))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(
            e1: E,
            e2: E,
            e3: E,
            e4: E,
            e5: E,
            e6: E,
            e7: E,
            e8: E,
            e9: E
        ): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6, e7, e8, e9))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(
            e1: E,
            e2: E,
            e3: E,
            e4: E,
            e5: E,
            e6: E,
            e7: E,
            e8: E,
            e9: E,
            e10: E
        ): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(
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
            e11: E
        ): ImmutableList<E> =
            construct(arrayOf(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11))

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> of(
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
        ): ImmutableList<E> {
            // The twelve fixed arguments fill slots 0 through 11, and the varargs are copied from
            // slot 12 onward. For example, 14 arguments give an array of length 14. `construct`
            // then rejects any null, which Java callers can still pass.
            val array = arrayOfNulls<Any>(12 + others.size)
            array[0] = e1
            array[1] = e2
            array[2] = e3
            array[3] = e4
            array[4] = e5
            array[5] = e6
            array[6] = e7
            array[7] = e8
            array[8] = e9
            array[9] = e10
            array[10] = e11
            array[11] = e12
            System.arraycopy(others, 0, array, 12, others.size)
            return construct(array)
        }

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> copyOf(elements: Iterable<E>): ImmutableList<E> =
            if (elements is Collection) copyOf(elements)
            else copyOf(elements.iterator())

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> copyOf(elements: Collection<E>): ImmutableList<E> =
            if (elements is ImmutableCollection) {
                // An immutable input is reused as its list form, unless that form is a partial
                // view such as a `SubList`. In that case, only its elements are copied into a
                // fresh array.
                val list = elements.asList()
                if (list.isPartialView()) asImmutableList(list.toArray() as Array<E?>) else list
            } else construct(elements.toTypedArray<Any?>())

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> copyOf(elements: Iterator<E>): ImmutableList<E> =
            if (!elements.hasNext()) {
                of()
            } else {
                val first = elements.next()
                if (!elements.hasNext()) {
                    of(first)
                } else {
                    Builder<E>()
                        .add(first)
                        .addAll(elements)
                        .build()
                }
            }

        /**
         * Returns an immutable list containing the given elements, in order.
         */
        @JvmStatic
        fun <E : Any> copyOf(elements: Array<out E>): ImmutableList<E> =
            when (elements.size) {
                0 -> {
                    of()
                }
                1 -> {
                    SingletonImmutableList(elements[0])
                }
                else -> {
                    // The caller's array is cloned, so the list is not built on an array that the
                    // caller still holds. `requireNoNulls` throws `IllegalArgumentException` if
                    // any element is null.
                    RegularImmutableList((elements.clone() as Array<E?>).requireNoNulls())
                }
            }

        // factories

        /**
         * Constructs an `ImmutableList` from the elements of the array, none of which may be null.
         */
        private fun <E : Any> construct(elements: Array<Any?>): ImmutableList<E> =
            asImmutableList(elements.requireNoNulls() as Array<E?>)

        /**
         * Views the first [length] elements of the array as an immutable list, copying the
         * array when it is longer than that.
         */
        @JvmStatic
        internal fun <E : Any> asImmutableList(elements: Array<out E?>, length: Int = elements.size): ImmutableList<E> =
            when (length) {
                // When `length` equals the array size, the array itself is passed on rather than
                // copied, so callers hand over arrays they no longer change. `construct` and the
                // `Builder` satisfy this.
                0 -> {
                    of()
                }
                // Only index 0 is read, so any slots past `length` are ignored.
                1 -> {
                    SingletonImmutableList(elements[0] as E)
                }
                else -> {
                    RegularImmutableList(
                        (if (length < elements.size) Arrays.copyOf(
                            elements,
                            length
                        ) else elements) as Array<E>
                    )
                }
            }
    }


    // ----------------------------------------------------------------------------------------
    // Section: SubList
    // ----------------------------------------------------------------------------------------

    private inner class SubList(
        val offset: Int,
        val length: Int
    ) : ImmutableList<E>() {

        /**
         * The view's size is its fixed `length`; it has no storage of its own, and every read goes
         * to the outer list.
         */
        override val size: Int
            get() = length

        /**
         * The index is checked against the view's length before `offset` is added. For example,
         * `offset` 2 and `get(1)` read the outer element at index 3.
         */
        override fun get(index: Int): E {
            val size = size
            checkElementIndex(index, size)
            return this@ImmutableList[index + offset]
        }

        /**
         * Nested sublists are resolved against the outer list instead of stacking views. For
         * example, a view with `offset` 2 and `length` 5 maps `subList(1, 3)` to the outer
         * `subList(3, 5)`.
         */
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkPositionIndexes(fromIndex, toIndex, size)
            return this@ImmutableList.subList(
                fromIndex + offset,
                toIndex + offset
            )
        }

        /**
         * Reporting a partial view makes `copyOf(Collection)` copy the visible elements instead of
         * keeping the whole outer list reachable.
         */
        internal override fun isPartialView(): Boolean =
            true
    }

    /**
     * The builder is sized to this list, so copying the existing elements does not need to grow
     * it.
     */
    fun toBuilder(): Builder<E> =
        builder<E>(size).addAll(this)

    /**
     * A list is already its own list form, so no wrapper is created.
     */
    override fun createAsList(): ImmutableList<E> = this

    /**
     * Returns a view of this immutable list in reverse order. For example,
     * `ImmutableList.of(1, 2, 3).reversed` is equivalent to
     * `ImmutableList.of(3, 2, 1)`.
     */
    val reversed: ImmutableList<E> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Lists of zero or one element read the same in both directions, so they return
        // themselves. `PUBLICATION` allows concurrent first calls to each compute a value, and all
        // callers then see the first one stored.
        if (size <= 1) this else ReverseImmutableList(this)
    }
}
