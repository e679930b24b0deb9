/*
 * Same pattern as the plain card but with the centered layout: only the large icon and the title
 * are read from the ToolCard attributes, at positions 0 and 2.
 */
package com.cyritia.app.ui.calculators.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyritia.app.R
import com.cyritia.app.databinding.ViewToolCardCenteredBinding

class CalculatorCardViewCentered @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private var binding =
        ViewToolCardCenteredBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ToolCard,
            0, 0
        )

        // A missing drawable yields null, which leaves the image view empty.
        val largeIcon = typedArray.getDrawable(0)

        binding.largeIcon.setImageDrawable(largeIcon)

        val title = typedArray.getString(2)

        binding.title.text = title

        typedArray.recycle()
    }
}
