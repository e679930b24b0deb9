@file:JvmName("Resourceses")

package com.melsanor.apputils.common.ui

import android.content.res.Resources
import android.util.TypedValue
import java.io.IOException
import java.nio.charset.Charset
import okio.BufferedSource
import okio.Sink
import okio.buffer
import okio.source

/**
 * Converts our dp value to pixels.
 */
fun Resources.dp2pxOffset(dp: Float): Int =
    dimension2offset(TypedValue.COMPLEX_UNIT_DIP, dp)

/**
 * Converts our dp value to pixels.
 */
fun Resources.dp2pxSize(dp: Float): Int =
    dimension2size(TypedValue.COMPLEX_UNIT_DIP, dp)

/**
 * Converts our dp value to pixels.
 */
fun Resources.dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

/**
 * Converts our sp value to pixels.
 */
fun Resources.sp2pxOffset(sp: Float): Int =
    dimension2offset(TypedValue.COMPLEX_UNIT_SP, sp)

/**
 * Converts our sp value to pixels.
 */
fun Resources.sp2pxSize(sp: Float): Int =
    dimension2size(TypedValue.COMPLEX_UNIT_SP, sp)

/**
 * Converts our sp value to pixels.
 */
fun Resources.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)

/**
 * Loads the entire contents of a resource (R.raw.*) into a string.
 */
@Throws(IOException::class)
fun Resources.loadResourceAsString(resId: Int): String {
    // The raw bytes are always decoded as UTF-8, whatever the device's default charset is.
    return loadResourceAsBytes(resId).toString(Charset.forName("UTF-8"))
}

/**
 * Loads the entire contents of a resource (R.raw.*) into a byte array.
 */
@Throws(IOException::class)
fun Resources.loadResourceAsBytes(resId: Int): ByteArray {
    // The use block closes the buffered source, and with it the raw resource stream, even when the
    // read throws.
    return openRawResource(resId)
        .source()
        .buffer()
        .use(BufferedSource::readByteArray)
}

/**
 * Loads the entire contents of a resource (R.raw.*) and writes it to a sink.
 *
 * @return The number of bytes written.
 */
@Throws(IOException::class)
fun Resources.loadResourceTo(resId: Int, sink: Sink): Long {
    // Returns the total byte count from readAll. The sink is written to but never closed here, so
    // the caller still owns it.
    return openRawResource(resId)
        .source()
        .buffer()
        .use { it.readAll(sink) }
}

/**
 * Returns a string containing both the ID and its resource name.
 */
fun Resources.formatResourceId(id: Int): String {
    // An unknown ID gives a placeholder name rather than throwing, so this is safe to call in logs
    // for any int.
    val name = try {
        getResourceName(id)
    } catch (ex: Resources.NotFoundException) {
        "Unknown resource"
    }
    // For example, 0x7f010001 formats as "0x7f010001 (pkg:type/name)". Negative IDs print as
    // unsigned hex.
    return "0x%s (%s)".format(Integer.toHexString(id), name)
}


/**
 * Truncates toward zero, so 1.7px becomes 1 and -1.7px becomes -1.
 */
private fun Resources.dimension2offset(unit: Int, value: Float): Int {
    return TypedValue.applyDimension(unit, value, displayMetrics).toInt()
}

private fun Resources.dimension2size(unit: Int, value: Float): Int {
    val v = TypedValue.applyDimension(unit, value, displayMetrics)
    // Rounds half away from zero, so 2.5px becomes 3 and -2.5px becomes -3.
    val size = (if (v >= 0f) v + 0.5f else v - 0.5f).toInt()
    if (size != 0) return size
    // A nonzero input that rounds to 0 still yields at least one pixel with its sign, so 0.2px
    // gives 1. Only an exact 0 gives 0.
    if (value == 0f) return 0
    return if (value > 0) 1 else -1
}
