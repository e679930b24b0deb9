/*
 * Pager indicator whose item count comes from the subclass's adapterCount and whose current
 * position refreshes the drawables on every assignment. In the layout editor it shows five items
 * at position 0.8 without reading adapterCount.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.content.Context
import android.util.AttributeSet

abstract class BaseViewPagerIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BasePagerIndicator(context, attrs) {

    final override val itemCount: Int get() = when {
        isInEditMode -> 5
        else -> adapterCount
    }

    protected abstract val adapterCount: Int

    final override var currentPosition: Float = 0f
        set(value) {
            field = value
            updateDrawables()
        }

    init {
        when {
            isInEditMode -> {
                currentPosition = 0.8f
                recreateDrawables()
            }
        }
    }
}
