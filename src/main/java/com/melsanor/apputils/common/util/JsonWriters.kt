/*
 * Wraps the caller's writes in a JSON object or array and returns whatever the block returns.
 */
package com.melsanor.apputils.common.util

import com.squareup.moshi.JsonWriter

inline fun <T> JsonWriter.writeObject(block: (JsonWriter) -> T): T {
    beginObject()
    val result = block(this)
    endObject()
    return result
}

inline fun <T> JsonWriter.writeArray(block: (JsonWriter) -> T): T {
    beginArray()
    val result = block(this)
    endArray()
    return result
}
