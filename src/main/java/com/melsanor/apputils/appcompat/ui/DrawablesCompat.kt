@file:JvmName("DrawablesCompat")

package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A null list clears any tint.
 */
fun Drawable.setTintListCompat(colorStateList: ColorStateList?) {
  DrawableCompat.setTintList(this, colorStateList)
}

fun Drawable.setTintCompat(color: Int) {
  DrawableCompat.setTint(this, color)
}

fun Drawable.setTintModeCompat(tintMode: PorterDuff.Mode) {
  DrawableCompat.setTintMode(this, tintMode)
}

fun Drawable.compatWrap(): Drawable = DrawableCompat.wrap(this)

/**
 * The result is cast to T unchecked, so a wrong T fails only where the value is used.
 */
fun <T : Drawable> Drawable.compatUnwrap(): T =
  DrawableCompat.unwrap(this)

/**
 * Generates tinted variant of the drawable using Color State List and Porter Duff mode.
 */
fun Drawable.tint(
  colorStateList: ColorStateList?,
  tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
) = tintHelper(colorStateList = colorStateList, tintMode = tintMode)

/**
 * Generates tinted variant of the drawable using color value and Porter Duff mode.
 */
fun Drawable.tint(
  @ColorInt color: Int,
  tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
) = tintHelper(color, tintMode = tintMode)

/**
 * Generates tinted variant of the drawable using theme color Color State List attribute and Porter
 * Duff mode.
 *
 * @see [ContextsCompat.getThemeColorStateList]
 */
fun Drawable.tintAttr(
  context: Context,
  @AttrRes attr: Int,
  tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
) = tint(context.getThemeColorStateList(attr), tintMode)

/**
 * Helper function that tints a mutated and wrapped variant of the drawable.
 *
 * @param color Tint color. If this is not null, colorStateList is ignored.
 * @param colorStateList Tint color state list, used when color is null.
 * @param tintMode Tint blending Porter Duff mode.
 */
private fun Drawable.tintHelper(
  @ColorInt color: Int? = null,
  colorStateList: ColorStateList? = null,
  tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
): Drawable {
  // Mutate and wrap the drawable
  val drawRes = DrawableCompat.wrap(mutate()).also {
    // A non-null color wins; colorStateList is used only when color is null, and a null list
    // clears the tint.
    if (color != null) DrawableCompat.setTint(it, color)
    else DrawableCompat.setTintList(it, colorStateList)
    // The mode defaults to SRC_IN, which replaces the drawable's colour with the tint while
    // keeping its alpha.
    DrawableCompat.setTintMode(it, tintMode)
  }

  // The returned drawable may differ from the receiver, so callers must use the result; mutate()
  // keeps the tint from reaching other drawables sharing the same constant state.
  return drawRes
}

fun Drawable.setHotspotCompat(x: Float, y: Float) {
  DrawableCompat.setHotspot(this, x, y)
}

fun Drawable.setHotspotBoundsCompat(left: Int, top: Int, right: Int, bottom: Int) {
  DrawableCompat.setHotspotBounds(this, left, top, right, bottom)
}
