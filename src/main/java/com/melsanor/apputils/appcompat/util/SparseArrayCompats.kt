/*
 * Iteration helpers for SparseArrayCompat that walk indices from 0 until size(), so entries come
 * in ascending key order. The values and keys views re-read size() on each hasNext, so they read
 * the array live instead of working from a copy.
 */
@file:JvmName("SparseArrayCompats")

package com.melsanor.apputils.appcompat.util

import androidx.collection.SparseArrayCompat

inline fun <T> SparseArrayCompat<T>.forEach(action: (key: Int, value: T) -> Unit): Unit {
    for (i in 0 until size()) action(keyAt(i), valueAt(i))
}

val <T> SparseArrayCompat<T>.values: Iterable<T> get() {
    val that = this
    return object: Iterable<T> {
        override fun iterator(): Iterator<T> = object: Iterator<T> {
            private var index = 0
            override fun hasNext() = index < that.size()
            override fun next() = that.valueAt(index++)
        }
    }
}

val SparseArrayCompat<*>.keys: Iterable<Int> get() {
    val that = this
    return object: Iterable<Int> {
        override fun iterator() = object: Iterator<Int> {
            private var index = 0
            override fun hasNext() = index < that.size()
            override fun next() = that.keyAt(index++)
        }
    }
}
