package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatTextView
import com.melsanor.apputils.common.ui.dp2px

/**
 * Use if you want to have a text view with a text that is at default size when it has space but
 * shrinks if there is not enough free space. Assign a trusted width to the text view for the
 * scaling to work as expected.
 */
open class AdjustableFontSizeTextView : AppCompatTextView,
		AdjustableFontSizeViewHelper.AdjustableFontSizeView {

	/**
	 * Starts at zero and is set to 9dp in init; initFromAttributes may then replace it from XML.
	 */
	@FloatRange(from = 0.0)
	final override var minTextSize: Float = 0.toFloat()
		set(minTextSize) {
			field = minTextSize
			recalculateTextSize()
		}
	private val helper: AdjustableFontSizeViewHelper = AdjustableFontSizeViewHelper(this)
	/**
	 * The size the caller asked for; the size drawn is currentTextSize and may be smaller.
	 */
	private var targetTextSize: Float

	init {
		minTextSize = context.resources.dp2px(9f)
		targetTextSize = super.getTextSize()
		// Set to one line view!
		maxLines = 1
	}

	constructor(context: Context) : super(context)

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		helper.initFromAttributes(attrs, defStyleAttr)
	}

	/** This view cannot have more than one line */
	override fun setMaxLines(maxlines: Int) {
		// Fitting assumes one line of text, so other values are rejected.
		if (maxlines != 1) {
			throw IllegalArgumentException("AdjustableFontSizeTextView must have max lines == 1")
		}
		super.setMaxLines(maxlines)
	}

	override fun setMinTextSize(unit: Int, minTextSize: Float) {
		this.minTextSize = TypedValue.applyDimension(
			unit, minTextSize, resources.displayMetrics
		)
		recalculateTextSize()
	}

	/**
	 * You can use this instead of [getTextSize] to read the actual text size used by the text
	 * view. It will differ from [getTextSize] if the text had to be adjusted.
	 */
	val currentTextSize: Float
		get() = super.getTextSize()

	override fun setTextSize(unit: Int, size: Float) {
		targetTextSize = TypedValue.applyDimension(
			unit, size, resources.displayMetrics
		)
		recalculateTextSize()
	}

	/**
	 * Returns the requested size so every refit starts again from it, not from an earlier shrunk
	 * size.
	 */
	override fun getTextSize(): Float {
		return targetTextSize
	}

	private fun adjustTextSize(text: CharSequence, width: Int) {
		helper?.let { super.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.adjustTextSize(text, width)) }
	}

	private fun recalculateTextSize() {
		// Skipped before layout because width is not yet known; onMeasure fits the text then.
		if (isLaidOut) {
			adjustTextSize(text, width)
		}
	}

	/**
	 * Shrinks the text before super measures it, so the measured size matches the text drawn.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		adjustTextSize(text, AdjustableFontSizeViewHelper.getWidthFromSpec(widthMeasureSpec))
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * When text gets changed we need to make sure it fits the current width by rescaling the text
	 * size according to the current text size.
	 */
	override fun onTextChanged(
		text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int
	) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter)
		adjustTextSize(text, width)
	}

	/**
	 * When the text view has gotten a new size we need to make sure the text fits the new size by
	 * rescaling according to the existing text size.
	 */
	override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
		// A change only in height leaves the fit as it was.
		if (width != oldWidth) {
			adjustTextSize(text, width)
		}
	}

}
