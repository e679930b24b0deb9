/*
 * Pager indicator drawable that draws a bitmap into a rect placed inside its bounds by a Gravity
 * value. layoutBitmap recomputes that rect when the bounds, scale, bitmap or gravity change. draw
 * only copies the bitmap into that rect with a paint that holds the alpha, color and color filter.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

class BitmapPagerIndicatorDrawable @JvmOverloads constructor(
        bitmap: Bitmap?,
        gravity: Int = Gravity.CENTER or Gravity.FILL
) : PagerIndicatorDrawable() {

    private val paint = Paint()
    private val bitmapRect = Rect()

    var bitmap: Bitmap? = bitmap
        set(value) {
            field = value
            layoutBitmap()
            invalidateSelf()
        }

    var gravity: Int = gravity
        set(value) {
            field = value
            layoutBitmap()
            invalidateSelf()
        }

    private fun layoutBitmap() {
        // On an axis whose gravity fills, the requested size is the bounds size times scale.
        // Otherwise it is minimumWidth or minimumHeight, which follow the bitmap size and are 0
        // with no bitmap.
        val bitmapWidth = if (gravity.hasFill(Gravity.AXIS_X_SHIFT)) {
            (bounds.width() * scale).roundToInt()
        } else {
            minimumWidth
        }
        val bitmapHeight = if (gravity.hasFill(Gravity.AXIS_Y_SHIFT)) {
            (bounds.height() * scale).roundToInt()
        } else {
            minimumHeight
        }
        Gravity.apply(gravity, bitmapWidth, bitmapHeight, bounds, bitmapRect, DrawableCompat.getLayoutDirection(this))
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        layoutBitmap()
    }

    override fun onColorChanged() {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // With a null source rect the whole bitmap is scaled into bitmapRect, and a null bitmap
        // draws nothing.
        bitmap?.let { bitmap -> canvas.drawBitmap(bitmap, null, bitmapRect, paint) }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun onScaleChanged() {
        layoutBitmap()
        invalidateSelf()
    }

    /**
     * -1 reports no intrinsic size when there is no bitmap.
     */
    override fun getIntrinsicWidth() = bitmap?.width ?: -1

    override fun getIntrinsicHeight() = bitmap?.height ?: -1

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    // True if the gravity fills ("stretches") the axis at the given shift
    private fun Int.hasFill(axisShift: Int): Boolean {
        // Fill needs the specified bit and both pull bits set on that axis, as in the
        // FILL_HORIZONTAL and FILL_VERTICAL patterns; pulling to one side alone does not count.
        return (Gravity.AXIS_SPECIFIED shl axisShift and this) != 0 &&
                (Gravity.AXIS_PULL_AFTER shl axisShift and this) != 0 &&
                (this and (Gravity.AXIS_PULL_BEFORE shl axisShift)) != 0
    }
}
