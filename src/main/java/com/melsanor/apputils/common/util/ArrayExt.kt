/*
 * Overwrites each slot in place with filler(index) and returns the same array.
 */
package com.melsanor.apputils.common.util

fun <T, R: T> Array<T>.fill(filler: (Int) -> R): Array<R> {
    for (i in indices) {
        set(i, filler(i))
    }
    @Suppress("UNCHECKED_CAST")
    return this as Array<R>
}
