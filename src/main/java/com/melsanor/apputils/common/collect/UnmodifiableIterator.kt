package com.melsanor.apputils.common.collect

/** An [Iterator] of an immutable collection. */
abstract class UnmodifiableIterator<out E> : Iterator<E>

abstract class UnmodifiableListIterator<out E> : UnmodifiableIterator<E>(), ListIterator<E>

/** For the Java collection interfaces that want a [MutableIterator]: [remove] always throws. */
abstract class UnmodifiableMutableIterator<out E> : UnmodifiableIterator<E>(), MutableIterator<E> {
    /**
     * Returns Nothing: the call never completes normally.
     */
    @Deprecated("Unsupported operation.")
    final override fun remove(): Nothing = throw UnsupportedOperationException()
}

/** A list iterator over the indexes 0 until [size], starting at [position]; subclasses supply [get]. */
abstract class AbstractIndexedListIterator<out E>(private val size: Int, private var position: Int) : UnmodifiableListIterator<E>() {
    init {
        // position may equal size, which starts the iterator past the last element.
        if (position < 0 || position > size) throw IndexOutOfBoundsException(badPositionIndex(position, size, "index"))
    }

    protected abstract fun get(index: Int): E

    override fun hasNext(): Boolean = position < size

    /**
     * Reads, then advances, e.g. position 0 reads index 0 and leaves 1.
     */
    override fun next(): E = if (hasNext()) get(position++) else throw NoSuchElementException()

    override fun nextIndex(): Int = position

    override fun hasPrevious(): Boolean = position > 0

    /**
     * Moves back, then reads, so previous right after next returns the same element.
     */
    override fun previous(): E = if (hasPrevious()) get(--position) else throw NoSuchElementException()

    override fun previousIndex(): Int = position - 1
}

/**
 * With size 0, hasNext and hasPrevious are false, so next and previous throw before reaching get.
 */
internal val EmptyUnmodifiableListIterator: UnmodifiableListIterator<Nothing> =
    object : AbstractIndexedListIterator<Nothing>(0, 0) {
        override fun get(index: Int): Nothing = throw NoSuchElementException()
    }
