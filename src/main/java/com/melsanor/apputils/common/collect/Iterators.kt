@file:JvmName("Iterators")

package com.melsanor.apputils.common.collect

import java.util.Collections

/**
 * Returns null both when the iterator is exhausted and when the next element is itself null.
 */
fun <T> Iterator<T>.nextOrNull(): T? = if (hasNext()) next() else null


/**
 * Creates an [Iterable] over the given elements.
 *
 * Each iterator it returns is read-only and iterates over a copy of [elements].
 */
fun <E> iterableOf(vararg elements: E): Iterable<E> = object : Iterable<E> {
    override fun iterator(): Iterator<E> {
        return forArray(*elements)
    }
}

/**
 * Creates a read-only [Iterator] over the elements.
 */
fun <E> forArray(vararg elements: E): Iterator<E> {
    return object : Iterator<E> {
        private var i = 0
        override fun hasNext() = i < elements.size
        override fun next(): E {
            // Past the end this throws the array's index exception rather than
            // NoSuchElementException.
            return elements[i++]
        }
    }
}

/**
 * Returns an empty [Iterator]
 */
fun <E> emptyIterator(): Iterator<E> = Collections.emptyIterator()

/**
 * Returns an [Iterator] containing one element - [element].
 */
fun <E> singletonIterator(element: E): Iterator<E> = object : Iterator<E> {
    private var hasNext = true

    override fun hasNext(): Boolean = hasNext

    // The element is handed out once; a second call throws because the flag is already cleared.
    override fun next(): E = when {
        hasNext -> {
            hasNext = false
            element
        }
        else -> throw NoSuchElementException()
    }
}

/**
 * Returns an unmodifiable view of this [Iterator], or the iterator itself if it
 * already is an [UnmodifiableIterator].
 */
fun <E> Iterator<E>.asUnmodifiable(): UnmodifiableIterator<E> = when {
    // Wrapping is skipped so repeated calls do not stack wrappers.
    this is UnmodifiableIterator<E> -> this
    else -> object : UnmodifiableIterator<E>() {
        override fun hasNext(): Boolean = this@asUnmodifiable.hasNext()

        override fun next(): E = this@asUnmodifiable.next()
    }
}

/**
 * Returns an unmodifiable [ListIterator] over the elements in the specified range of the given array,
 * starting at position [index] of that range.
 *
 * The [offset] defaults to 0, the [length] parameter to the size of the iterated array and [index] to 0.
 */
fun <E> Array<out E>.unmodifiableIterator(offset: Int = 0, length: Int = size, index: Int = 0): UnmodifiableListIterator<E> {
    // With offset 2 and length 3 the iterated range is array indices 2 to 4, so limit is 5 and
    // must not exceed size.
    val limit: Int = offset + length
    val size: Int = size
    require(length >= 0)
    // The message names whichever bound failed first: a bad start, then a bad end, then an end
    // before the start.
    if (offset < 0 || limit < offset || limit > size) {
        var message: String? = ""
        if (offset < 0 || offset > size) {
            message = "start index"
            message = badPositionIndex(offset, size, message)
        } else if (limit < 0 || limit > size) {
            message = "end index"
            message = badPositionIndex(limit, size, message)
        } else {
            message = "end index ($limit) must not be less than start index ($offset)"
        }
        throw IndexOutOfBoundsException(message)
    }
    // The index is relative to the range, so it may equal length, which places the cursor after
    // the last element.
    if (index < 0 || index > length) {
        throw IndexOutOfBoundsException(badPositionIndex(index, length, "index"))
    }
    when {
        // Every empty range shares one stateless iterator instance, which the cast makes fit any
        // element type.
        length == 0 -> {
            @Suppress("UNCHECKED_CAST")
            return EmptyUnmodifiableListIterator as UnmodifiableListIterator<E>
        }
        else -> {
            return object : AbstractIndexedListIterator<E>(length, index) {
                override fun get(index: Int): E {
                    // Positions inside the iterator start at zero and are shifted by offset into
                    // the backing array.
                    return this@unmodifiableIterator[index + offset]
                }
            }
        }
    }
}
