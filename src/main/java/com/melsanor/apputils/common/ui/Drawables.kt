@file:JvmName("Drawables")

package com.melsanor.apputils.common.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Renders this drawable as a bitmap of [bitmapConfig].
 *
 * If the drawable doesn't have laid out bounds, it will be set to 0,0,[intrinsicWidth,intrinsicHeight]
 */
fun Drawable.renderAsBitmap(bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    val bounds = bounds
    val result: Bitmap
    // All-zero bounds are taken to mean the drawable has not been laid out yet; any other bounds
    // are rendered as they are.
    if (bounds.left == 0 && bounds.top == 0 && bounds.right == 0 && bounds.bottom == 0) {
        // Without bounds the bitmap size can only come from the intrinsic size, and a bitmap
        // cannot be created with zero or negative dimensions.
        require(intrinsicWidth > 0 && intrinsicHeight > 0) {
            "Drawables that aren't laid out must have an intrinsic size"
        }
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        bounds.set(this.bounds)
        result = Bitmap.createBitmap(intrinsicWidth,
                                     intrinsicHeight,
                                     bitmapConfig)
    } else {
        // Laid-out bounds must still be non-empty, because their width and height become the
        // bitmap size.
        require(bounds.width() > 0 && bounds.height() > 0) {
            "The drawable must have a width and height that are > 0"
        }
        result = Bitmap.createBitmap(bounds.width(),
                                     bounds.height(),
                                     bitmapConfig)
    }
    val canvas = Canvas(result)
    // Shifts drawing so the bounds' top-left lands on the bitmap origin. For example, bounds (10,
    // 20, 110, 70) give a 100x50 bitmap with the drawable filling it.
    canvas.translate(-bounds.left.toFloat(), -bounds.top.toFloat())
    draw(canvas)
    return result
}

/**
 * Compares minimum sizes only; bounds and intrinsic sizes are not considered.
 */
fun Drawable.isDifferentSize(other: Drawable): Boolean {
    return minimumWidth != other.minimumWidth
        || minimumHeight != other.minimumHeight
}

/**
 * Draws this drawable to the provided canvas only if its bounds overlaps the canvas.
 */
fun Drawable.drawIfVisible(canvas: Canvas) {
    // quickReject is true only when the rectangle is certainly outside the clip, so a drawable
    // that might be visible is still drawn.
    if (!canvas.quickReject(bounds.left.toFloat(),
                            bounds.top.toFloat(),
                            bounds.right.toFloat(),
                            bounds.bottom.toFloat(),
                            Canvas.EdgeType.BW)) {
        draw(canvas)
    }
}
