package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * One indicator dot of a [BasePagerIndicator], which sets its [scale] (1 fills the bounds) and [color] as the pager
 * scrolls.
 */
abstract class PagerIndicatorDrawable : Drawable() {
    /**
     * The field is stored before onScaleChanged runs, so the hook reads the new scale.
     */
    var scale: Float = 1f
        set(value) {
            field = value
            onScaleChanged()
        }

    /**
     * As with scale, onColorChanged runs after the new color is stored.
     */
    var color: Int = Color.WHITE
        set(value) {
            field = value
            onColorChanged()
        }

    protected abstract fun onScaleChanged()

    protected abstract fun onColorChanged()
}

/** Creates the indicator drawable for the page at [index]. */
fun interface PagerIndicatorDrawableFactory {
    fun createDrawable(index: Int): PagerIndicatorDrawable
}

/**
 * Has no state, so this one object serves every page; index is not used.
 */
object CirclePagerIndicatorDrawableFactory : PagerIndicatorDrawableFactory {
    override fun createDrawable(index: Int): PagerIndicatorDrawable = CirclePagerIndicatorDrawable()
}
