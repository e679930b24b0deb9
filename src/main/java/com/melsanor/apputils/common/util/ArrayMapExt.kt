/*
 * Walks an ArrayMap by index, handing each key and value to action.
 */
package com.melsanor.apputils.common.util

import android.util.ArrayMap

inline fun <K, V> ArrayMap<K, V>.forEachOptimized(action: (K, V) -> Unit) {
    for (i in 0 until size) {
        action(keyAt(i), valueAt(i))
    }
}
