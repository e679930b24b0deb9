/*
 * Maps each element and adds only non-null results to an ImmutableCollection builder, then returns
 * that same builder.
 */
@file:JvmName("CollectIterables")

package com.melsanor.apputils.common.util

import com.melsanor.apputils.common.collect.ImmutableCollection

inline fun <T, R, B : ImmutableCollection.Builder<R>> Iterable<T>.mapTo(builder: B, block: (T) -> R?): B {
    for (element in this) {
        val value = block(element)

        // Null results are skipped, so if every element maps to null the builder stays unchanged.
        if (value != null) {
            builder.add(value)
        }
    }

    return builder
}

inline fun <T, R, B : ImmutableCollection.Builder<R>> Iterable<T>.mapNotNullTo(builder: B, block: (T) -> R): B {
    for (element in this) {
        val value = block(element)

        if (value != null) {
            builder.add(value)
        }
    }

    return builder
}
