/*
 * Draws text so that every digit takes the same width, the widest digit width of the paint, which
 * keeps columns of numbers aligned. getSize splits the span's text into ranges, namely plain runs
 * measured normally and one range per digit widened to that tabular width, and stores them in the
 * ranges list. draw then replays that list, so it depends on getSize having run first for the same
 * text and paint. Subclasses can change which characters count as tabular and how the tabular
 * width is computed.
 */
package com.melsanor.apputils.common.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

open class TabularNumbersTextSpan : ReplacementSpan() {
    /**
     * One-character buffer reused for every measureText call, so measuring the digits allocates
     * nothing.
     */
    private val ch = charArrayOf('0')
    /**
     * Kept between calls: TextRange objects are recycled by index, and any leftover tail is cut at
     * the end of each getSize.
     */
    private val ranges = ArrayList<TextRange>()

    protected open fun Paint.calculateDigitsWidth(): Float {
        var maxDigitsWidth = 0f
        for (c in '0'..'9') {
            ch[0] = c
            val digitsWidth = measureText(ch, 0, 1)
            maxDigitsWidth = Math.max(maxDigitsWidth, digitsWidth)
        }
        return maxDigitsWidth
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val tabularNumberWidth = paint.calculateDigitsWidth()
        var rangeIndex = 0
        var lastAddedEnd = start

        // Records one range and returns its layout width; an empty range (start >= end) returns 0
        // and records nothing. For a digit, actual is the tabular width while measured stays the
        // digit's own width.
        fun measure(start: Int, end: Int, measured: Float = paint.measureText(text, start, end), actual: Float = measured): Float {
            if (start >= end) {
                return 0f
            } else {
                var range = ranges.getOrNull(rangeIndex++)
                if (range == null) {
                    range = TextRange()
                    ranges += range
                }
                range.text = text
                range.start = start
                range.end = end
                range.measuredWidth = measured
                range.actualWidth = actual
                lastAddedEnd = end
                return actual
            }
        }

        var width = 0f
        for (i in start until end) {
            val c = text[i]
            if (c.isTabular()) {
                // Flushes the plain text before the digit, then adds the digit itself; for "a1b"
                // this yields ranges "a" and "1", and after the loop "b".
                width += measure(lastAddedEnd, i) + measure(i, i + 1, actual = tabularNumberWidth)
            }
        }
        width += measure(lastAddedEnd, end)
        // Prune previous parts since they might have changed. Readd as needed.
        if (rangeIndex < ranges.size) {
            ranges.subList(rangeIndex, ranges.size).clear()
        }

        fm?.let {
            val fmi = paint.fontMetricsInt
            it.top = fmi.top
            it.ascent = fmi.top
            it.descent = fmi.descent
            it.bottom = fmi.bottom
        }

        // Rounds to the nearest pixel, so 20.4 becomes 20 and 20.5 becomes 21.
        return (width + 0.5f).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        var offset = x
        // Each range is centred in its slot: with a 10px tabular width and a 6px digit, the digit
        // is drawn 2px right of the slot start, and the next range starts 10px further on.
        ranges.forEach { range ->
            canvas.drawText(
                range.text,
                range.start,
                range.end,
                offset + (range.actualWidth - range.measuredWidth) / 2,
                y.toFloat(),
                paint
            )
            offset += range.actualWidth
        }
    }

    protected open fun Char.isTabular(): Boolean {
        return(this in '0'..'9')
    }

    private class TextRange {
        var text: CharSequence = ""
        var start: Int = 0
        var end: Int = 0
        var measuredWidth: Float = 0f
        var actualWidth: Float = 0f
    }
}
