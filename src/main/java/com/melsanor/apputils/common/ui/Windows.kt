/*
 * Copies a window's pixels into a bitmap by suspending until PixelCopy reports back, resuming with
 * the bitmap or null. When no bitmap is given, one is sized from the laid-out decor view, else
 * from the display.
 */
package com.melsanor.apputils.common.ui

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window

import androidx.annotation.RequiresApi

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

@RequiresApi(26)
suspend fun Window.renderSnapshot(
        output: Bitmap = createBitmapForSnapshot(),
        srcRect: Rect? = null
): Bitmap? = suspendCancellableCoroutine { cont ->
    val handler = Handler(Looper.getMainLooper())
    // A null srcRect copies the whole window; the callback runs on the main looper.
    PixelCopy.request(this, srcRect, output, {
        // Every non-success result yields null instead of an exception.
        if (it == PixelCopy.SUCCESS) cont.resume(output)
        else cont.resume(null)
    }, handler)
}

@RequiresApi(24)
private fun Window.createBitmapForSnapshot(): Bitmap {
    val view = peekDecorView()
    val width: Int
    val height: Int
    // A decor view that is missing or not yet laid out falls back to the display size.
    if (view != null && view.isLaidOut) {
        width = view.width
        height = view.height
    } else {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        width = size.x
        height = size.y
    }
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
}
