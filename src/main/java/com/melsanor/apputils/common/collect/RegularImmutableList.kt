/*
 * Small immutable lists: a shared empty list, a one-element list, a list that reads straight from
 * an array, and a reversed view that maps each index onto the list it wraps.
 */
package com.melsanor.apputils.common.collect

@Suppress("UNCHECKED_CAST")
internal val EmptyImmutableList = RegularImmutableList(emptyArray<Any>()) as ImmutableList<Nothing>

internal class SingletonImmutableList<E : Any>(private val element: E) : ImmutableList<E>() {
    override val size: Int get() = 1

    override fun get(index: Int): E {
        // Only index 0 is valid; any other index throws IndexOutOfBoundsException.
        checkElementIndex(index, 1)
        return element
    }
}

/** A list over the whole [array], which nobody changes afterwards. */
internal class RegularImmutableList<E : Any>(private val array: Array<out E>) : ImmutableList<E>() {
    override val size: Int get() = array.size

    override fun get(index: Int): E = array[index]

    override fun copyIntoArray(dst: Array<Any?>, offset: Int): Int {
        System.arraycopy(array, 0, dst, offset, array.size)
        return offset + array.size
    }
}

/** [ImmutableList.reversed]: reads [forward] from the back. */
internal class ReverseImmutableList<E : Any>(private val forward: ImmutableList<E>) : ImmutableList<E>() {
    override val size: Int get() = forward.size

    /**
     * Index i maps to size - 1 - i, so in a list of 4 index 0 reads forward[3]; the check runs
     * first so that a bad index is reported against this list's size.
     */
    override fun get(index: Int): E = forward[size - 1 - checkElementIndex(index, size)]
}
