/*
 * Builds a labeled text field with a unit from CalculatorInput XML attributes and exposes setters
 * that act on the inner field. Description and abbreviation are required and feed the hint, while
 * unit and a digits-only flag are optional. Focus and text listeners are forwarded to the inner
 * field.
 */
package com.cyritia.app.ui.calculators.components

import android.content.Context
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyritia.app.R
import com.cyritia.app.databinding.CalculatorInputFieldBinding
import com.cyritia.app.ui.calculators.smoothScroll
import com.cyritia.app.ui.common.formatCalculatorLabel

/**
 * A calculator input component with unit and a label.
 */

class CalculatorInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private var binding =
        CalculatorInputFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CalculatorInput,
            0, 0
        )

        val description = typedArray.getString(2)

        // A missing description or abbreviation throws IllegalArgumentException, so inflating the
        // view from XML fails.
        requireNotNull(description) { "No description set for calculator input" }

        val abbreviation = typedArray.getString(0)

        requireNotNull(abbreviation) { "No abbreviation set for calculator input" }

        binding.inputTextLayout.hint = formatCalculatorLabel(description, abbreviation)

        val unit = typedArray.getString(3)

        binding.unit.text = unit

        val numbersOnly = typedArray.getBoolean(1, false)

        if (numbersOnly) {
            // Only the ten digits are accepted, so no decimal point or minus sign can be typed.
            binding.textInput.keyListener = DigitsKeyListener.getInstance("0123456789")
        }

        typedArray.recycle()

        binding.textInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.textInput.smoothScroll()
            }
            // Returning false leaves the key event unconsumed, so the field still handles Enter
            // itself.
            false
        }
    }

    /**
     * Redirects to the inner text field, so callers get focus changes of the field, not of this
     * layout.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        binding.textInput.onFocusChangeListener = onFocusChangeListener
    }

    fun setTextChangeListener(textChangeListener: TextWatcher) {
        binding.textInput.addTextChangedListener(textChangeListener)
    }

    fun setUnit(unit: String) {
        binding.unit.text = unit
    }

    fun clearInput() {
        binding.textInput.text?.clear()
    }

    fun setHintText(hint: String?) {
        binding.inputTextLayout.hint = hint
    }

    fun getText() = binding.textInput.text?.toString()

    fun setText(text: String) {
        binding.textInput.apply {
            val focused = hasFocus()
            // A focused field loses focus and gets it back, so a forwarded focus listener sees a
            // false and then a true around the new text.
            if (focused) {
                clearFocus()
            }
            setText(text)

            if (focused) {
                requestFocus()
            }
        }
    }
}
