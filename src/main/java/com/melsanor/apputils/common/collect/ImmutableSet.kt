package com.melsanor.apputils.common.collect

/**
 * A [Set] whose contents never change and that holds no null; it iterates in the order the elements were first
 * given.
 */
abstract class ImmutableSet<E : Any> : ImmutableCollection<E>(), Set<E> {
    /**
     * False here because hashCode sums every element again on each call.
     */
    internal open fun isHashCodeFast(): Boolean = false

    /**
     * Set equality: same size and every element of other found here. The cast is unchecked;
     * contains only compares with equals.
     */
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean =
        other === this || other is Set<*> && other.size == size && containsAll(other as Collection<E>)

    /**
     * Sum of element hashes, so equal sets hash alike whatever their order.
     */
    override fun hashCode(): Int = sumOf { it.hashCode() }

    /** A set that can get its elements by index; the list view reads through [get]. */
    abstract class Indexed<E : Any> : ImmutableSet<E>() {
        abstract operator fun get(index: Int): E

        /**
         * Iterates through the list view, so the order is the order of get.
         */
        override fun iterator(): UnmodifiableIterator<E> = asList().iterator()

        /**
         * Reads through get instead of copying into an array as the default createAsList does.
         */
        override fun createAsList(): ImmutableList<E> = object : ImmutableAsList<E>() {
            override val delegateCollection: ImmutableCollection<E> get() = this@Indexed

            override fun get(index: Int): E = this@Indexed[index]
        }
    }

    /** Builds a set of the distinct elements added, in the order they were first added. */
    open class Builder<E : Any>(capacity: Int = 4) : ImmutableCollection.ArrayBasedBuilder<E>(capacity) {
        /**
         * Trims the array to size first, so the unused null slots never reach copyOf.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build(): ImmutableSet<E> = copyOf((contents.copyOf(size) as Array<E>).asList())
    }

    /**
     * copyOf passes a LinkedHashSet, which keeps first-insertion order and drops later duplicates.
     */
    private class RegularImmutableSet<E : Any>(private val delegate: Set<E>) : ImmutableSet<E>() {
        override val size: Int get() = delegate.size

        override fun contains(element: E): Boolean = element in delegate

        override fun iterator(): UnmodifiableIterator<E> = delegate.iterator().asUnmodifiable()
    }

    companion object {
        @JvmStatic
        fun <E : Any> of(): ImmutableSet<E> = copyOf(emptyList())

        @JvmStatic
        fun <E : Any> of(element: E): ImmutableSet<E> = copyOf(listOf(element))

        @JvmStatic
        fun <E : Any> of(e1: E, e2: E): ImmutableSet<E> = copyOf(listOf(e1, e2))

        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E): ImmutableSet<E> = copyOf(listOf(e1, e2, e3))

        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E): ImmutableSet<E> = copyOf(listOf(e1, e2, e3, e4))

        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E, e5: E): ImmutableSet<E> = copyOf(listOf(e1, e2, e3, e4, e5))

        /**
         * Six fixed parameters keep this apart from the shorter overloads; duplicates among all
         * arguments are dropped.
         */
        @JvmStatic
        fun <E : Any> of(e1: E, e2: E, e3: E, e4: E, e5: E, e6: E, vararg others: E): ImmutableSet<E> =
            copyOf(listOf(e1, e2, e3, e4, e5, e6) + others)

        /** The set itself when [elements] already is a whole immutable set; throws on a null element. */
        @JvmStatic
        fun <E : Any> copyOf(elements: Iterable<E>): ImmutableSet<E> =
            if (elements is ImmutableSet<E> && !elements.isPartialView()) elements
            else RegularImmutableSet(elements.mapTo(LinkedHashSet()) { requireNotNull(it) })
    }
}
