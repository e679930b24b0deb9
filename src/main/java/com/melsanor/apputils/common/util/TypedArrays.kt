@file:JvmName("TypedArrays")

package com.melsanor.apputils.common.util

import android.content.res.TypedArray

/**
 * Returns the Boolean attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getBooleanOrNull(index: Int): Boolean? {
    // The default is never returned, because hasValue was checked first.
    return if (hasValue(index)) getBoolean(index, false) else null
}

/**
 * Returns the color int value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getColorOrNull(index: Int): Int? {
    // 0 is only a placeholder; a set attribute's real value is returned.
    return if (hasValue(index)) getColor(index, 0) else null
}

/**
 * Returns the float attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getDimensionOrNull(index: Int): Float? {
    // The default applies only when hasValue is false, which here yields null instead.
    return if (hasValue(index)) getDimension(index, 0f) else null
}

/**
 * Returns the integer pixel offset value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getDimensionPixelOffsetOrNull(index: Int): Int? {
    return if (hasValue(index)) getDimensionPixelOffset(index, 0) else null
}

/**
 * Returns the integer pixel size value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getDimensionPixelSizeOrNull(index: Int): Int? {
    return if (hasValue(index)) getDimensionPixelSize(index, 0) else null
}

/**
 * Returns the float attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getFloatOrNull(index: Int): Float? {
    return if (hasValue(index)) getFloat(index, 0f) else null
}

/**
 * Returns the integer attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getIntOrNull(index: Int): Int? {
    return if (hasValue(index)) getInt(index, 0) else null
}

/**
 * Returns the integer attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getIntegerOrNull(index: Int): Int? {
    return if (hasValue(index)) getInteger(index, 0) else null
}

/**
 * Returns the resource ID attachment value at the specified index or null if no value was set.
 *
 * @param index which position in the typed array to check.
 */
public fun TypedArray.getResourceIdOrNull(index: Int): Int? {
    // A value that is set but not a resource reference still yields the 0 placeholder rather than
    // null.
    return if (hasValue(index)) getResourceId(index, 0) else null
}

/**
 * See [hasValue]
 */
public operator fun TypedArray.contains(index: Int): Boolean = hasValue(index)

/**
 * Invokes [block] with this array, then recycles it.
 */
@Deprecated(
        message = "Use androidx",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith(
        expression = "use(block)",
        imports = arrayOf("androidx.core.content.res.use")
))
/**
 * recycle() is skipped if block throws, so the array is then not returned to the pool.
 */
inline fun TypedArray.use(block: (TypedArray) -> Unit){
   block(this)
   this.recycle()
}
