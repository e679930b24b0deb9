/*
 * Inflates the tool card layout as its own child and fills its two icons and title from the
 * ToolCard attributes given in XML.
 */
package com.cyritia.app.ui.calculators.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyritia.app.R
import com.cyritia.app.databinding.ViewToolCardBinding

class CalculatorCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * Declared above the init block so the layout is inflated before that block uses it.
     */
    private var binding =
        ViewToolCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ToolCard,
            0, 0
        )

        val largeIcon = typedArray.getDrawable(0)

        binding.largeIcon.setImageDrawable(largeIcon)

        val smallIcon = typedArray.getDrawable(1)

        binding.smallIcon.setImageDrawable(smallIcon)

        val title = typedArray.getString(2)

        binding.title.text = title

        // Returns the attribute array to the system once all three values are read.
        typedArray.recycle()
    }
}
