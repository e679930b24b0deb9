/*
 * Extension properties and functions on TextView that read or replace one compound drawable at a
 * time, load drawables from resource ids, tint compound drawables and forward text appearance and
 * auto-size settings to TextViewCompat. Each single-side setter reads all four current drawables,
 * swaps one slot and writes all four back, so the other sides are kept. Start and end access goes
 * through a private array property backed by compoundDrawablesRelative. Resource-id variants treat
 * 0 as no drawable. Tinting uses the platform tint list from API 23 and rebuilds tinted drawables
 * below that.
 */
package com.melsanor.apputils.appcompat.ui

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melsanor.apputils.common.ui.sp2pxSize

/**
 * Indexes into the four-element arrays from compoundDrawables (left, top, right, bottom) and
 * compoundDrawablesRelative (start, top, end, bottom); LEFT_START and RIGHT_END serve both orders.
 */
private const val LEFT_START = 0
private const val TOP = 1
private const val RIGHT_END = 2
private const val BOTTOM = 3


var TextView.compoundDrawableLeft: Drawable?
    get() = compoundDrawables[LEFT_START]
    set(value) {
        // Destructuring keeps the current top, right and bottom so only the left slot changes, and
        // the write-back sizes every drawable to its intrinsic bounds.
        val (_, t, r, b) = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(value, t, r, b)
    }
var TextView.compoundDrawableStart: Drawable?
    get() = compoundDrawablesRelativeArray[LEFT_START]
    set(value) {
        // Same read-swap-write pattern on the relative array, so a new start drawable keeps the
        // existing top, end and bottom.
        val (_, t, r, b) = compoundDrawablesRelativeArray
        setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(value, t, r, b)
    }
var TextView.compoundDrawableTop: Drawable?
    get() = compoundDrawables[TOP]
    set(value) {
        val (l, _, r, b) = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(l, value, r, b)
    }
var TextView.compoundDrawableRight: Drawable?
    get() = compoundDrawables[RIGHT_END]
    set(value) {
        val (l, t, _, b) = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(l, t, value, b)
    }
var TextView.compoundDrawableEnd: Drawable?
    get() = compoundDrawablesRelativeArray[RIGHT_END]
    set(value) {
        val (s, t, _, b) = compoundDrawablesRelativeArray
        setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(s, t, value, b)
    }
var TextView.compoundDrawableBottom: Drawable?
    get() = compoundDrawables[BOTTOM]
    set(value) {
        val (l, t, r, _) = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(l, t, r, value)
    }


/**
 * An id of 0 clears this side instead of loading anything; any other id is loaded through
 * ContextCompat with the view's own context.
 */
fun TextView.setCompoundDrawableLeft(id: Int) {
    compoundDrawableLeft = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun TextView.setCompoundDrawableStart(id: Int) {
    compoundDrawableStart = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun TextView.setCompoundDrawableTop(id: Int) {
    compoundDrawableTop = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun TextView.setCompoundDrawableRight(id: Int) {
    compoundDrawableRight = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun TextView.setCompoundDrawableEnd(id: Int) {
    compoundDrawableEnd = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun TextView.setCompoundDrawableBottom(id: Int) {
    compoundDrawableBottom = if (id == 0) null else ContextCompat.getDrawable(context, id)
}


/**
 * The getter wraps a fresh read of the relative array each time, and the setter applies intrinsic
 * bounds to all four drawables.
 */
var TextView.compoundDrawablesRelativeCompat: CompoundDrawablesRelative
    get() = CompoundDrawablesRelative(compoundDrawablesRelativeArray)
    set(value) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(value.start, value.top, value.end, value.bottom)
    }
/**
 * Unlike the relative property above, the setter uses setCompoundDrawables, which draws with the
 * bounds each drawable already has, so callers must set bounds first.
 */
var TextView.compoundDrawablesCompat: CompoundDrawables
    get() = CompoundDrawables(compoundDrawables)
    set(value) {
        setCompoundDrawables(value.left, value.top, value.right, value.bottom)
    }

fun TextView.setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(drawables: CompoundDrawablesRelative) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables.start, drawables.top, drawables.end, drawables.bottom)
}

fun TextView.setCompoundDrawablesWithIntrinsicBounds(drawables: CompoundDrawables) {
    setCompoundDrawablesWithIntrinsicBounds(drawables.left, drawables.top, drawables.right, drawables.bottom)
}

fun TextView.setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Resource ids go straight to the platform method here, while the overload below loads each id
 * itself.
 */
fun TextView.setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(start: Int, top: Int, end: Int, bottom: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}


fun TextView.setCompoundDrawablesRelativeCompat(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    setCompoundDrawablesRelative(start, top, end, bottom)
}

/**
 * Each id of 0 becomes null for that side; setCompoundDrawablesRelative keeps the loaded
 * drawables' own bounds rather than their intrinsic size.
 */
fun TextView.setCompoundDrawablesRelativeCompat(start: Int, top: Int, end: Int, bottom: Int) {
    setCompoundDrawablesRelative(
            if (start == 0) null else ContextCompat.getDrawable(context, start),
            if (top == 0) null else ContextCompat.getDrawable(context, top),
            if (end == 0) null else ContextCompat.getDrawable(context, end),
            if (bottom == 0) null else ContextCompat.getDrawable(context, bottom))
}

/**
 * Private view used by the start and end accessors; the setter maps indexes 0 to 3 to start, top,
 * end and bottom, so the array needs at least four elements.
 */
private var TextView.compoundDrawablesRelativeArray: Array<Drawable?>
    get() = compoundDrawablesRelative
    set(value) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(value[0], value[1], value[2], value[3])
    }


/**
 * Uses the view's current text color state list, so the drawables follow the same states as the
 * text, such as disabled or pressed.
 */
fun TextView.tintCompoundDrawablesWithTextColor() {
    tintCompoundDrawables(textColors)
}

@JvmOverloads
fun TextView.tintCompoundDrawables(tint: ColorStateList?, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    // From API 23 the view holds the tint list and mode itself and applies them to its compound
    // drawables.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        compoundDrawableTintList = tint
        compoundDrawableTintMode = tintMode
    } else {
        var drawables = compoundDrawablesRelative
        val setRelative: Boolean

        // Without relative start/end drawables, tint and reapply the absolute ones instead
        if (drawables[0] == null && drawables[2] == null) {
            drawables = compoundDrawables
            setRelative = false
        } else {
            setRelative = true
        }

        // Each non-null slot is replaced by its tinted result; null slots stay null, so no side
        // gains a drawable.
        for (i in 0 until drawables.size) {
            drawables[i] = drawables[i]?.tint(tint, tintMode)
        }

        when {
            // Writing back in the same kind the array was read from keeps absolute left and right
            // from being turned into start and end.
            setRelative -> setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(drawables[0], drawables[1], drawables[2], drawables[3])
            else -> setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }
}


/**
 * Delegates to TextViewCompat, which chooses the call that suits the running API level.
 */
fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

fun TextView.setAutoSizeTextTypeWithDefaultsCompat(@TextViewCompat.AutoSizeTextType autoSizeTextType: Int) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, autoSizeTextType)
}

fun TextView.setAutoSizeTextTypeUniformWithConfigurationCompat(autoSizeMinTextSize: Int,
                                                               autoSizeMaxTextSize: Int,
                                                               autoSizeStepGranularity: Int,
                                                               unit: Int) {
    // The min, max and step values are read in the given TypedValue unit.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit)
}

/**
 * The 12sp and 112sp defaults are turned into pixels through sp2pxSize, and the unit is fixed to
 * COMPLEX_UNIT_PX so they are read as pixels; a step of 1 means every pixel size between them is a
 * candidate.
 */
fun TextView.setAutoSizeTextTypeUniformWithConfigurationCompat(autoSizeMinTextSize: Int = resources.sp2pxSize(12f),
                                                               autoSizeMaxTextSize: Int = resources.sp2pxSize(112f),
                                                               autoSizeStepGranularity: Int = 1) {
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_PX)
}

/**
 * Preset sizes are read as sp unless another unit is passed.
 */
fun TextView.setAutoSizeTextTypeUniformWithPresetSizesCompat(presetSizes: IntArray, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, presetSizes, unit)
}

/**
 * These getters read back the auto-size settings through TextViewCompat, whichever API level
 * applies them.
 */
val TextView.autoSizeTextTypeCompat: Int
    get() = TextViewCompat.getAutoSizeTextType(this)

val TextView.autoSizeStepGranularityCompat: Int
    get() = TextViewCompat.getAutoSizeStepGranularity(this)

val TextView.autoSizeMinTextSizeCompat: Int
    get() = TextViewCompat.getAutoSizeMinTextSize(this)

val TextView.autoSizeMaxTextSizeCompat: Int
    get() = TextViewCompat.getAutoSizeMaxTextSize(this)

val TextView.autoSizeTextAvailableSizesCompat: IntArray
    get() = TextViewCompat.getAutoSizeTextAvailableSizes(this)
