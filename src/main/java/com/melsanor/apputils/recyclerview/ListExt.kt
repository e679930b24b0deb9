/*
 * Logs a Timber warning, without throwing, when a list meant for DiffUtil does not implement
 * RandomAccess. It then returns the same list so calls can be chained.
 */
package com.melsanor.apputils.recyclerview

import timber.log.Timber
import java.util.RandomAccess

fun <T> List<T>.warnIfNotRandomAccess(): List<T> = apply {
    if (this !is RandomAccess) {
        Timber.w(
            RuntimeException(
                "The list passed to DiffUtil was not RandomAccess. This can be bad for performance. " +
                    "List class: " + this.javaClass.simpleName
            )
        )
    }
}
