package com.melsanor.apputils.common.util

import android.os.Parcel
import android.os.Parcelable
import com.melsanor.apputils.common.BonAppUtilsConfiguration
import timber.log.Timber

/**
 * Get the size of this [Parcelable] as reported by [Parcel.dataSize] after writing it to a
 * [Parcel].
 *
 * This is only intended for debugging (see [BonAppUtilsConfiguration.DEBUG]).  This is a *rough*
 * estimate of the size, i.e. don't take the actual number too serious.
 */
fun Parcelable.parceledSize(): Int {
    // Outside debug builds this only logs a warning; the size is still computed and returned.
    if (!BonAppUtilsConfiguration.DEBUG) Timber.w("parcelableSize should only be used for debugging")
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        return parcel.dataSize()
    } finally {
        // Recycling in finally returns the parcel to the pool even when writeToParcel throws.
        parcel.recycle()
    }
}
