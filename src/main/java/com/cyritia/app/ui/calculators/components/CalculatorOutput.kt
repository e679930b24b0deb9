/*
 * Shows a label, a value and a unit read from CalculatorOutput XML attributes, and lets callers
 * replace each later. Numeric values are turned into text by OutPutFormatter according to an
 * OutPutType.
 */
package com.cyritia.app.ui.calculators.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyritia.app.R
import com.cyritia.app.databinding.FeedSpeedOutputBinding
import com.cyritia.app.ui.calculators.OutPutFormatter
import com.cyritia.app.ui.calculators.data.OutPutType
import com.cyritia.app.ui.common.formatCalculatorLabel

/**
 * A calculator output component with unit and a value.
 */

class CalculatorOutput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private var binding =
        FeedSpeedOutputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        // Every attribute here is optional; a missing value or unit sets null text, which shows as
        // empty.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CalculatorOutput
        )

        val description = typedArray.getString(1)
        val abbreviation = typedArray.getString(0)
        val value = typedArray.getString(3)
        val unit = typedArray.getString(2)

        binding.label.text = formatCalculatorLabel(description, abbreviation)
        binding.value.text = value
        binding.unit.text = unit
    }

    /**
     * The abbreviation may be null; combining both into one string is left to
     * formatCalculatorLabel.
     */
    fun setLabel(label: String, abbreviation: String?) {
        binding.label.text = formatCalculatorLabel(label, abbreviation)
    }

    /**
     * A null value is passed through, so its display is decided by OutPutFormatter.
     */
    fun setValue(value: Double?, outPutType: OutPutType) {
        binding.value.text = OutPutFormatter.format(value, outPutType)
    }

    fun getValue() {
        binding.value.text.toString()
    }

    fun setUnit(unit: String) {
        binding.unit.text = unit
    }
}
