/*
 * Lets an immutable collection be read as a list: size, membership, emptiness and the partial-view
 * flag come from the collection it was made from, and indexed reads come from a separate list that
 * keeps the same order.
 */
package com.melsanor.apputils.common.collect

/** The [ImmutableCollection.asList] view of a collection: sizes and lookups go to [delegateCollection]. */
abstract class ImmutableAsList<E : Any> : ImmutableList<E>() {
    abstract val delegateCollection: ImmutableCollection<E>

    override val size: Int get() = delegateCollection.size

    override fun contains(element: E): Boolean = delegateCollection.contains(element)

    override fun isEmpty(): Boolean = delegateCollection.isEmpty()

    override fun isPartialView(): Boolean = delegateCollection.isPartialView()
}

/** An as-list view whose elements sit in [delegateList]. */
open class RegularImmutableAsList<E : Any>(
    delegate: ImmutableCollection<E>,
    private val delegateList: ImmutableList<E>
) : ImmutableAsList<E>() {
    /**
     * The cast is unchecked, so the array must hold only the delegate's elements, in its iteration
     * order, as ImmutableCollection.toArray gives them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(delegate: ImmutableCollection<E>, array: Array<out Any?>) :
        this(delegate, asImmutableList(array as Array<out E?>))

    override val delegateCollection: ImmutableCollection<E> = delegate

    override fun get(index: Int): E = delegateList[index]

    override fun copyIntoArray(dst: Array<Any?>, offset: Int): Int = delegateList.copyIntoArray(dst, offset)
}
