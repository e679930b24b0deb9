/*
 * Walks an ArrayMap by index through keyAt and valueAt instead of an entry iterator, so the
 * inlined action runs once per entry, in storage order.
 */
package com.melsanor.apputils.appcompat.util

import androidx.collection.ArrayMap

public inline fun <K, V> ArrayMap<K, V>.forEachOptimized(action: (K, V) -> Unit) {
  for (index in 0 until size) {
    action(keyAt(index), valueAt(index))
  }
}

public inline fun <K, V> ArrayMap<K, V>.forEachKey(action: (K) -> Unit) {
  for (index in 0 until size) {
    action(keyAt(index))
  }
}

public inline fun <K, V> ArrayMap<K, V>.forEachValue(action: (V) -> Unit) {
  for (index in 0 until size) {
    action(valueAt(index))
  }
}
