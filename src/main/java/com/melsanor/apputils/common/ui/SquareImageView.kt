/*
 * Measures an ImageView as a square where the measure specs allow it: onMeasure reads the mode and
 * size of each spec, derives one side from the other, and passes the result to
 * setMeasuredDimension. A side with an EXACTLY constraint wins, AT_MOST caps the result, and the
 * drawable's intrinsic size decides only when both specs are UNSPECIFIED.
 */
package com.melsanor.apputils.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        var width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var height: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY) {
            // Both sides are fixed by the parent, so the view is square only if the parent asked
            // for equal sizes.
            if (heightMode == MeasureSpec.EXACTLY) {
                // Can't make anything relative, just do our best.
            } else if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(width, height)
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                height = width
            } else {
                throw IllegalArgumentException("Unknown mode $heightMode")
            }
        } else if (widthMode == MeasureSpec.AT_MOST) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // With a 300px AT_MOST width and a 200px EXACTLY height, the width shrinks to 200
                // to match.
                width = Math.min(width, height)
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // Both sides are limits, so the smaller one is used for both: 300 and 200 give
                // 200x200.
                width = Math.min(width, height)
                height = width
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                height = width
            } else {
                throw IllegalArgumentException("Unknown mode $heightMode")
            }
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            if (heightMode == MeasureSpec.EXACTLY) {
                width = height
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // The height limit is used for both sides, so the view takes all the height it may
                // have.
                width = height
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                // No constraints at all, so use the larger side of the drawable.
                width = drawable?.let { Math.max(it.intrinsicWidth, it.intrinsicHeight) }?.coerceAtLeast(0) ?: 0
                // For a drawable of 40x60 this gives 60x60; with no drawable, or a negative
                // intrinsic size, both sides are 0.
                height = width
            } else {
                throw IllegalArgumentException("Unknown mode $heightMode")
            }
        } else {
            throw IllegalArgumentException("Unknown mode $widthMode")
        }
        setMeasuredDimension(width, height)
    }
}
