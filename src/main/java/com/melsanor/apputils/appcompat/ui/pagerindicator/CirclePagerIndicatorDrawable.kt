/*
 * Draws an indicator dot as a circle centred in its bounds. The radius is half the shorter side,
 * multiplied by the base class's scale. Colour, alpha and colour filter are all set on one shared
 * anti-aliased paint, and each change invalidates the drawable so the next draw picks it up.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat

public class CirclePagerIndicatorDrawable : PagerIndicatorDrawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onColorChanged() {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        // For example, 20x30 bounds with a scale of 0.5 give a radius of 10 * 0.5 = 5 pixels.
        val radius = (bounds.width().coerceAtMost(bounds.height()) / 2f) * scale
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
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
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
