/*
 * Moshi JsonReader helpers: the block variants wrap the caller's reads between matching begin and
 * end calls, so the block must consume every value inside. The OrNull variants first consume a
 * JSON null and return null instead.
 */
package com.melsanor.apputils.common.util

import com.squareup.moshi.JsonReader

/**
 * If block throws, endObject is skipped and the reader is left inside the object.
 */
inline fun <R> JsonReader.readObject(block: (JsonReader) -> R): R {
    beginObject()
    val result = block(this)
    endObject()
    return result
}

inline fun <R> JsonReader.readObjectOrNull(block: (JsonReader) -> R): R? {
    return if (peek() === JsonReader.Token.NULL) {
        // nextNull consumes the null token and returns null, which becomes the result.
        nextNull()
    } else {
        beginObject()
        val result = block(this)
        endObject()
        result
    }
}

inline fun <R> JsonReader.readArray(block: (JsonReader) -> R): R {
    beginArray()
    val result = block(this)
    endArray()
    return result
}

inline fun <R> JsonReader.readArrayOrNull(block: (JsonReader) -> R): R? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        beginArray()
        val result = block(this)
        endArray()
        result
    }
}

/**
 * Only a null token yields null; any other token goes to nextString and follows its rules.
 */
fun JsonReader.nextStringOrNull(): String? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        nextString()
    }
}

fun JsonReader.nextIntOrNull(): Int? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        nextInt()
    }
}

fun JsonReader.nextLongOrNull(): Long? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        nextLong()
    }
}

fun JsonReader.nextDoubleOrNull(): Double? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        nextDouble()
    }
}

fun JsonReader.nextBooleanOrNull(): Boolean? {
    return if (peek() === JsonReader.Token.NULL) {
        nextNull()
    } else {
        nextBoolean()
    }
}
