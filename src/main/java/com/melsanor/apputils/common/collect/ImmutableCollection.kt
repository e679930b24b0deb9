package com.melsanor.apputils.common.collect

/**
 * A [Collection] whose contents never change and that holds no null. Subclasses supply [size], [iterator] and,
 * where they can do better than a scan, [contains].
 */
abstract class ImmutableCollection<E : Any> : Collection<E> {
    abstract override fun iterator(): UnmodifiableIterator<E>

    /**
     * Linear scan with equals; subclasses backed by a hash table or a sorted list override it.
     */
    override fun contains(element: E): Boolean = any { it == element }

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = size == 0

    /**
     * The array is sized from size before copying, so copyIntoArray must write exactly size
     * elements.
     */
    fun toArray(): Array<Any?> = arrayOfNulls<Any?>(size).also { copyIntoArray(it, 0) }

    /** Copies the elements into [dst] from [offset] on and returns the index after the last one written. */
    internal open fun copyIntoArray(dst: Array<Any?>, offset: Int): Int {
        // Returns offset plus the count written, e.g. 3 elements from offset 2 return 5.
        var i = offset
        for (element in this) dst[i++] = element
        return i
    }

    /** True when this is a view of a part of a larger collection, which a copy must not keep alive. */
    internal open fun isPartialView(): Boolean = false

    /**
     * Not synchronized: two threads may each build a list, and both hold the same elements.
     */
    private var asList: ImmutableList<E>? = null

    /** The elements in iteration order, as a list made once. */
    fun asList(): ImmutableList<E> = asList ?: createAsList().also { asList = it }

    /**
     * Snapshots the elements into an array once, so get is O(1) even for a collection that can
     * only iterate.
     */
    internal open fun createAsList(): ImmutableList<E> = RegularImmutableAsList(this, toArray())

    override fun toString(): String = joinToString(", ", "[", "]")

    /** Collects elements for an immutable collection. */
    abstract class Builder<E> {
        abstract fun add(element: E): Builder<E>

        open fun add(vararg elements: E): Builder<E> = apply { for (element in elements) add(element) }

        open fun addAll(elements: Iterable<E>): Builder<E> = apply { for (element in elements) add(element) }

        open fun addAll(elements: Iterator<E>): Builder<E> = apply { for (element in elements) add(element) }

        fun addIfNotNull(element: E?): Builder<E> = apply { if (element != null) add(element) }

        abstract fun build(): Collection<E>

        companion object {
            /** Grows by half plus one, or to the next power of two when that is not enough. */
            @JvmStatic
            fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
                // A negative minCapacity means the caller's size plus the count to add overflowed
                // Int.
                require(minCapacity >= 0) { "cannot store more than Int.MAX_VALUE elements" }
                // Half plus one, e.g. old 4 gives 4 + 2 + 1 = 7.
                var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
                // When that falls short, round up to a power of two, e.g. min 20:
                // highestOneBit(19) = 16, doubled gives 32.
                if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
                // Growth past Int.MAX_VALUE wraps negative, so it is clamped instead.
                return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
            }
        }
    }

    /** A builder that keeps the elements in an array, in the order added. */
    abstract class ArrayBasedBuilder<E>(initialCapacity: Int) : Builder<E>() {
        @Suppress("UNCHECKED_CAST")
        protected var contents: Array<E?> = arrayOfNulls<Any>(initialCapacity) as Array<E?>
        protected var size: Int = 0

        private fun ensureCapacity(minCapacity: Int) {
            // copyOf fills the new slots with null; only the first size slots hold elements.
            if (contents.size < minCapacity) contents = contents.copyOf(expandedCapacity(contents.size, minCapacity))
        }

        override fun add(element: E): ArrayBasedBuilder<E> = apply {
            ensureCapacity(size + 1)
            contents[size++] = element
        }

        override fun add(vararg elements: E): ArrayBasedBuilder<E> = addArray(elements)

        fun addArray(elements: Array<out E>): ArrayBasedBuilder<E> = apply {
            // Grows once for the whole array instead of once per element.
            ensureCapacity(size + elements.size)
            System.arraycopy(elements, 0, contents, size, elements.size)
            size += elements.size
        }

        override fun addAll(elements: Iterable<E>): ArrayBasedBuilder<E> = apply {
            // Presizes only when the count is known; other iterables grow as they are read.
            if (elements is Collection) ensureCapacity(size + elements.size)
            super.addAll(elements)
        }
    }
}
