/*
 * Shrinks text measured on one line until it fits a width, never below the view's minimum size.
 * The host view supplies paint, target size, padding and minimum through AdjustableFontSizeView,
 * and applies the returned pixel size; the companion converts width measure specs.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.melsanor.apputils.appcompat.R

class AdjustableFontSizeViewHelper(
		private val adjustableView: AdjustableFontSizeViewHelper.AdjustableFontSizeView
) {
	interface AdjustableFontSizeView {
		var minTextSize: Float

		fun setMinTextSize(unit: Int, minTextSize: Float)

		fun getPaint(): Paint

		fun getTextSize(): Float

		fun getCompoundPaddingLeft(): Int

		fun getCompoundPaddingRight(): Int

		fun getContext(): Context
	}

	/**
	 * Scratch paint, so measuring never alters the view's own paint.
	 */
	private val testPaint: Paint

	init {
		this.testPaint = Paint()
	}

	/**
	 * Reads the custom parameters for this view, if defined.
	 */
	fun initFromAttributes(attrs: AttributeSet?, defStyle: Int) {
		// Without attributes, the minimum already set by the view stays.
		if (attrs != null) {
			val array = adjustableView.getContext().obtainStyledAttributes(
				attrs, R.styleable.AdjustableFontSizeView, defStyle, 0
			)
			adjustableView.setMinTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				array.getDimension(R.styleable.AdjustableFontSizeView_minTextSize, adjustableView.minTextSize)
			)
			array.recycle()
		}
	}

	/**
	 * Adjust the font size to match the passed text and boundaries.
	 *
	 * @param text  The CharSequence that should match inside the passed boundaries.
	 * @param width The width at which the text should fit.
	 */
	fun adjustTextSize(text: CharSequence, width: Int): Float {
		// Start from the view's paint at its target size, not the shrunk size last applied.
		testPaint.set(adjustableView.getPaint())
		testPaint.textSize = adjustableView.getTextSize()
		// A zero or negative width skips shrinking and returns the target size.
		if (width > 0) {
			val availableWidth = width - adjustableView.getCompoundPaddingLeft() - adjustableView.getCompoundPaddingRight()
			val minTextSize = adjustableView.minTextSize

			// One pixel per step, clamped to the minimum: target 20, min 9.5 gives 20, 19 … 10,
			// 9.5, then stops even if still too wide.
			while (testPaint.textSize > minTextSize && testPaint.measureText(text, 0, text.length) > availableWidth) {
				testPaint.textSize = (testPaint.textSize - 1).coerceAtLeast(minTextSize)
			}
		}
		return testPaint.textSize
	}

	companion object {
		fun getWidthFromSpec(widthMeasureSpec: Int): Int {
			val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
			when (widthMode) {
				View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST -> return View.MeasureSpec.getSize(widthMeasureSpec)
				// No width limit, so the text always fits and nothing shrinks.
				View.MeasureSpec.UNSPECIFIED -> return Integer.MAX_VALUE
			}
			throw IllegalArgumentException("Unknown mode: $widthMeasureSpec")

		}

	}
}
