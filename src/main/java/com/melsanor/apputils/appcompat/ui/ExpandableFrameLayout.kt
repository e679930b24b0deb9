/*
 * Keeps an expanded flag on a FrameLayout and exposes it as a drawable state. Setting the flag
 * refreshes the drawable state, which calls back into onCreateDrawableState to add the expanded
 * state.
 */
package com.melsanor.apputils.appcompat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * A [FrameLayout] with the [Expandable] interface mixed in, and updates its drawable state.
 */
open class ExpandableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), Expandable {

    override var isExpanded: Boolean = false
        set(expanded) {
            // Writes of the current value are ignored, so no needless drawable refresh happens.
            if (isExpanded != expanded) {
                field = expanded
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the expanded state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isExpanded) View.mergeDrawableStates(drawableState, Expandable.EXPANDED_STATE_SET)
        return drawableState
    }

}
