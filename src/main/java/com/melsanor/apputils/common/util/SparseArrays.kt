package com.melsanor.apputils.common.util

import android.util.SparseArray
import androidx.collection.SparseArrayCompat
import androidx.core.util.keyIterator
import androidx.core.util.valueIterator

/**
 * Each iteration starts a new iterator over the live array, so later changes show up on the next
 * pass.
 */
val <T> SparseArray<T>.values: Iterable<T> get() = Iterable { this.valueIterator() }

val SparseArray<*>.keys: Iterable<Int> get() = Iterable { this.keyIterator() }

/**
 * Finds the value associated with [key] (if present), removes it and returns it.
 */
fun <T> SparseArray<T>.getAndRemove(key: Int): T? {
    // get returns null when the key is absent, and remove on a missing key does nothing. A stored
    // null is indistinguishable from absence.
    val value = get(key)
    remove(key)
    return value
}

/**
 * Performs the given [action] on each key.
 */
inline fun SparseArray<*>.forEachKey(action: (key: Int) -> Unit) {
    // The index range is fixed before the loop, so action must not add or remove entries.
    for (i in 0 until size()) action(keyAt(i))
}

/**
 * Performs the given [action] on each value.
 */
inline fun <T> SparseArray<T>.forEachValue(action: (value: T) -> Unit) {
    for (i in 0 until size()) action(valueAt(i))
}

/**
 * Performs the given [action] on each key.
 */
inline fun SparseArrayCompat<*>.forEachKey(action: (key: Int) -> Unit) {
    var i = 0
    // The size is read once, so adding or removing entries inside action skips entries or indexes
    // past the end.
    val size = size()
    while (i < size) action(keyAt(i++))
}

/**
 * Performs the given [action] on each value.
 */
inline fun <T> SparseArrayCompat<T>.forEachValue(action: (value: T) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) action(valueAt(i++))
}

@Deprecated(
        message = "Use android-ktx",
        replaceWith = ReplaceWith(
                expression = "forEach(block)",
                imports = ["androidx.core.util.forEach"]),
        level = DeprecationLevel.ERROR)
/**
 * Kept only so that old call sites get an error with the androidx replacement.
 */
inline fun <T> SparseArray<T>.forEach(block: (key: Int, value: T) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        block(keyAt(i), valueAt(i))
        i++
    }
}
