/*
 * Parcel helpers: booleans are stored as int 1 or 0, any nonzero reads true, and use always
 * recycles the parcel, rethrowing failures.
 */
package com.melsanor.apputils.common.util

import android.os.Parcel

fun Parcel.writeBoolean(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

fun Parcel.readBoolean(): Boolean {
    return 0 != readInt()
}

inline fun <R> Parcel.use(block: (parcel: Parcel) -> R): R {
    return try {
        block(this)
    } catch (e: Throwable) {
        try {
            recycle()
        } catch (e2: Throwable) {
            e.addSuppressed(e2)
        }
        throw e
    }.also {
        recycle()
    }
}
