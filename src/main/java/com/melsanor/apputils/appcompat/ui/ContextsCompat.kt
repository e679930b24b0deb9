/*
 * Extension functions on Context that fetch colors, drawables and permission state through the
 * AndroidX compat helpers, and read typed values from the current theme. Every theme getter first
 * calls the private resolveAttribute, which fills a fresh TypedValue with references followed. The
 * getter then either uses the inline value held in that TypedValue or, when the attribute points
 * at a resource, loads that resource by its id. Depending on the getter, the path is chosen by the
 * resolved resourceId or by its type.
 */
@file:JvmName("ContextsCompat")

package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.melsanor.apputils.appcompat.util.PermissionUtils

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getColorStateListCompat(@ColorRes id: Int) = ContextCompat.getColorStateList(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

fun Context.getAppCompatDrawable(@DrawableRes id: Int) = AppCompatResources.getDrawable(this, id)

fun Context.getAppCompatColorStateList(@ColorRes id: Int): ColorStateList = AppCompatResources.getColorStateList(this, id)

fun Context.checkSelfPermissionCompat(permission: String) = ContextCompat.checkSelfPermission(this, permission)

fun Context.hasPermission(permission: String) = PermissionUtils.hasPermission(this, permission)

fun Context.getThemeColor(@AttrRes attrId: Int): Int {
    val typedValue = resolveAttribute(attrId)
    // A zero resourceId means the color was held inline, so data is the ARGB value; otherwise the
    // color resource is loaded, which for a selector yields its default color.
    return when (typedValue.resourceId) {
        0 -> typedValue.data
        else -> ContextCompat.getColor(this, typedValue.resourceId)
    }
}

fun Context.getThemeDimension(@AttrRes attrId: Int): Float {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.type) {
        // An inline dimension is scaled with the display metrics, so 8dp at density 2.0 gives 16f;
        // any other type is looked up as a dimension resource.
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToDimension(typedValue.data, resources.displayMetrics)
        else -> resources.getDimension(typedValue.resourceId)
    }
}

fun Context.getThemeDimensionPixelSize(@AttrRes attrId: Int): Int {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.type) {
        // Inline dimensions are rounded to whole pixels, and a non-zero size never comes out as
        // zero; otherwise the resource's pixel size is used.
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        else -> resources.getDimensionPixelSize(typedValue.resourceId)
    }
}

fun Context.getThemeDimensionPixelOffset(@AttrRes attrId: Int): Int {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.type) {
        // Unlike the pixel-size variant, the offset conversion truncates rather than rounds, so
        // 1.7px becomes 1.
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToDimensionPixelOffset(typedValue.data, resources.displayMetrics)
        else -> resources.getDimensionPixelOffset(typedValue.resourceId)
    }
}

fun Context.getThemeString(@AttrRes attrId: Int): String {
    val typedValue = resolveAttribute(attrId)
    // String-typed values carry their text in string; when that is null, the id is looked up as a
    // string resource.
    return typedValue.string?.toString() ?: resources.getString(typedValue.resourceId)
}

fun Context.getThemeBoolean(@AttrRes attrId: Int): Boolean {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.type) {
        // Inline booleans are stored as an int, where any non-zero value means true.
        TypedValue.TYPE_INT_BOOLEAN -> typedValue.data != 0
        else -> resources.getBoolean(typedValue.resourceId)
    }
}

fun Context.getThemeColorStateList(@AttrRes attrId: Int): ColorStateList? {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.resourceId) {
        // An inline color becomes a one-color state list; a referenced resource is loaded so that
        // selector files keep their states.
        0 -> ColorStateList.valueOf(typedValue.data)
        else -> ContextCompat.getColorStateList(this, typedValue.resourceId)
    }
}

/**
 * Resolve a Drawable by attribute.
 * Attribute must be a Drawable or a ColorInt
 */
fun Context.getThemeDrawable(@AttrRes attrId: Int): Drawable? {
    val typedValue = resolveAttribute(attrId)
    return when (typedValue.resourceId) {
        // With no resource id, a value whose type lies in the color-int range is wrapped in a
        // ColorDrawable of that color.
        0 -> when (typedValue.type) {
            in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> ColorDrawable(typedValue.data)
            else -> ContextCompat.getDrawable(this, typedValue.resourceId)
        }
        else -> ContextCompat.getDrawable(this, typedValue.resourceId)
    }
}

/**
 * Yields 0 when the attribute resolved to an inline value rather than a resource.
 */
fun Context.getThemeResourceId(@AttrRes attrId: Int) = resolveAttribute(attrId).resourceId

/**
 * Get a [Drawable] resource from this context and tint it using a [AttrRes] color
 *
 * @param drawableRes the tintable drawable to fetch
 * @param tintAttr the color attr to resolve and apply
 *
 * @return the drawable of [drawableRes] with applied tint
 */
@JvmOverloads
fun Context.getAttrTintedDrawable(
        @DrawableRes
        drawableRes: Int,
        @AttrRes
        tintAttr: Int,
        tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
): Drawable? = ContextCompat
        .getDrawable(this, drawableRes)
        ?.tint(getThemeColor(tintAttr), tintMode)

private fun Context.resolveAttribute(@AttrRes attrId: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true follows references, so an attribute pointing at another attribute or resource
    // ends at its final value; the Boolean result is not used, so a missing attribute leaves the
    // TypedValue empty.
    theme.resolveAttribute(attrId, typedValue, true)
    return typedValue
}
