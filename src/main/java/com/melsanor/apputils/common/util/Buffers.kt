@file:JvmName("Buffers")

package com.melsanor.apputils.common.util

import java.io.IOException

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource

/** Reads a big-endian `Float` from `this`. */
@Throws(IOException::class)
fun BufferedSource.readFloat(): Float = java.lang.Float.intBitsToFloat(readInt())

/** Reads a big-endian `Double` from `this`. */
@Throws(IOException::class)
fun BufferedSource.readDouble(): Double = java.lang.Double.longBitsToDouble(readLong())

/** Writes a big-endian `Float` to `this`. */
fun Buffer.writeFloat(value: Float): Buffer {
    // Raw bits keep NaN payloads unchanged; the readFloat side reverses this exactly.
    writeInt(java.lang.Float.floatToRawIntBits(value))
    return this
}

/** Writes a big-endian `Float` to `this`. */
@Throws(IOException::class)
fun BufferedSink.writeFloat(value: Float): BufferedSink {
    // Same raw-bit encoding as the Buffer overload, but a sink write may throw IOException.
    writeInt(java.lang.Float.floatToRawIntBits(value))
    return this
}

/** Writes a big-endian `Double` to `this`. */
fun Buffer.writeDouble(value: Double): Buffer {
    // Eight big-endian bytes, matching readDouble.
    writeLong(java.lang.Double.doubleToRawLongBits(value))
    return this
}

/** Writes a big-endian `Double` to `this`. */
@Throws(IOException::class)
fun BufferedSink.writeDouble(value: Double): BufferedSink {
    writeLong(java.lang.Double.doubleToRawLongBits(value))
    return this
}
