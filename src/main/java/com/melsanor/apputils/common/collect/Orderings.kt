@file:JvmName("Orderings")

package com.melsanor.apputils.common.collect

import java.util.Comparator

/**
 * Returns this comparator as an [Ordering], wrapping it unless it already is one.
 */
fun <T : Any> Comparator<T>.asOrdering(): Ordering<T> = when (this) {
    is Ordering<T> -> this
    else -> ComparatorOrdering(this)
}
