/*
 * Inflates the icon card layout and fills its single icon and title from the ToolCard attributes
 * declared in XML.
 */
package com.cyritia.app.ui.calculators.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyritia.app.R
import com.cyritia.app.databinding.ViewToolIconCardBinding

class CalculatorIconCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private var binding =
        ViewToolIconCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ToolCard,
            0, 0
        )

        // Takes the drawable at position 1 of ToolCard, the one the plain card shows as its small
        // icon, not position 0.
        val icon = typedArray.getDrawable(1)

        binding.icon.setImageDrawable(icon)

        val title = typedArray.getString(2)

        binding.title.text = title

        typedArray.recycle()
    }
}
