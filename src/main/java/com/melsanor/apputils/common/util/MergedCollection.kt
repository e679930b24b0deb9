package com.melsanor.apputils.common.util

/**
 * This class can be used to merge several [Collection]s of the same type into one
 * larger collection.
 *
 * The collection is read-only. Operations such as add, clear and remove are thus
 * not allowed.
 *
 * Give the collections to merge in the constructor. If needed, a collection containing
 * all the merged-in collections as elements can also be given.
 *
 * @param T The type of elements in the collections.
 * @param collections All the collections to be unified
 * @constructor Creates a Collection that has the elements from the given collections.
 * The individual collections must not be changed later, or all sorts of weird behaviour will happen.
 */
class MergedCollection<T> constructor(private vararg val collections: Collection<T>) : Collection<T> {

    /**
     * This shares the inner collections without copying them, so later changes to them show
     * through this collection.
     */
    constructor(collections: Collection<Collection<T>>) : this(*collections.toTypedArray())

    override val size: Int
        get() {
            // The size is recomputed on every call and reflects the inner collections as they are
            // at that moment. It can overflow Int when the total exceeds Int.MAX_VALUE.
            var size = 0
            for (collection in collections) {
                size += collection.size
            }
            return size
        }

    override fun iterator(): Iterator<T> {
        // A snapshot is taken of the outer array only. The elements are still read live from each
        // inner collection.
        return UnifiedIterator(collections.toList())
    }

    override fun contains(element: T): Boolean {
        return collections.any { it.contains(element) }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean {
        // An empty check computes the full size, so its cost grows with the number of collections.
        return size == 0
    }
}
