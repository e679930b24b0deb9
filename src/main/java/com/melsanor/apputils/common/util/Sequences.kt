package com.melsanor.apputils.common.util

/**
 * Converts [Sequence] to [Iterable].
 */
fun <T> Sequence<T>.asIterable(): Iterable<T> {
    // Each iteration calls iterator() again and restarts the sequence. A sequence that can be
    // iterated only once throws on the second pass.
    return Iterable { iterator() }
}

/**
 * Transforms each value to an [Iterable] and returns the flattened values.
 */
fun <T, R> Sequence<T>.flatMapIterable(transform: (T) -> Iterable<R>): Sequence<R> =
    flatMap { transform(it).asSequence() }

/**
 * Transforms each value to an [Iterator] and returns the flattened values.
 */
fun <T, R> Sequence<T>.flatMapIterator(transform: (T) -> Iterator<R>): Sequence<R> =
    flatMap { transform(it).asSequence() }
