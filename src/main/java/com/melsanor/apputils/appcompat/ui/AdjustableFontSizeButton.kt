package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatButton
import com.melsanor.apputils.common.ui.dp2px

/**
 * Use if you want to have a button with text that is at default size when there is enough space but
 * shrinks if there is not enough free space.
 */
open class AdjustableFontSizeButton : AppCompatButton,
		AdjustableFontSizeViewHelper.AdjustableFontSizeView {
	@FloatRange(from = 0.0)
	final override var minTextSize: Float = 1f
		set(minTextSize) {
			field = minTextSize
			recalculateTextSize()
		}
	/**
	 * The size the caller asked for; the size drawn may be smaller after fitting the text.
	 */
	private var targetTextSize: Float
	private val helper: AdjustableFontSizeViewHelper = AdjustableFontSizeViewHelper(this)

	/**
	 * The init block runs before the secondary constructor bodies, so an XML minTextSize read by
	 * initFromAttributes replaces this 9dp default.
	 */
	init {
		minTextSize = context.resources.dp2px(9f)
		targetTextSize = super.getTextSize()

		// Set to one line button!
		maxLines = 1
	}

	@JvmOverloads
	constructor(context: Context) : super(context)

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		helper.initFromAttributes(attrs, defStyleAttr)
	}

	/** This button cannot have more than one line */
	override fun setMaxLines(maxlines: Int) {
		// Fitting measures the text as a single line, so any other line count is rejected.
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
	 * You can use this instead of [getTextSize] to read the actual text size used by the text view.
	 * It will differ from [getTextSize] if the text had to be adjusted.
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
	 * Returns the requested size, not the drawn one, so the helper always shrinks starting from
	 * the requested size.
	 */
	override fun getTextSize(): Float {
		return targetTextSize
	}

	private fun adjustTextSize(text: CharSequence, width: Int) {
		helper?.let { super.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.adjustTextSize(text, width)) }
	}

	private fun recalculateTextSize() {
		// Before the first layout the width is not final; onMeasure does the fitting then.
		if (isLaidOut) {
			adjustTextSize(text, width)
		}
	}

	/**
	 * Fits the text before measuring so the measured height follows the shrunk size.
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
		// Only a width change can change the fit.
		if (width != oldWidth) {
			adjustTextSize(text, width)
		}
	}

}
