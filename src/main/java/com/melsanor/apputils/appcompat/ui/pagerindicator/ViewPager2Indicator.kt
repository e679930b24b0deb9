package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

/**
 * A pager indicator that can be attached to a [ViewPager2]
 * using [viewPager].
 *
 * @see ViewPagerIndicator
 */
public class ViewPager2Indicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseViewPagerIndicator(context, attrs) {
    private val listener = Listener()

    public var viewPager: ViewPager2? = null
        set(value) {
            // Returning early avoids registering the same callback twice on one pager.
            if (field == value) {
                return
            }

            field?.unregisterOnPageChangeCallback(listener)
            field = value

            if (value != null) {
                // Syncs the position before registering, so the indicator is correct even if no
                // scroll event follows.
                currentPosition = value.currentItem.toFloat()
                value.registerOnPageChangeCallback(listener)
            } else {
                currentPosition = 0f
            }

            recreateDrawables()
        }

    override val adapterCount: Int
        get() = viewPager?.adapter?.itemCount ?: 0

    override fun onDraw(canvas: Canvas) {
        // ViewPager2 is not observed for adapter changes here, so the drawable count is checked on
        // every draw instead.
        if (drawables.size != itemCount) {
            // This is used to update the number of drawables when there's no scrolling involved,
            // i.e. when the current position does not change while the view is visible
            recreateDrawables()
        }
        super.onDraw(canvas)
    }

    private inner class Listener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Offset is in [0, 1), so position 3 at offset 0.25 gives 3.25.
            currentPosition = position + positionOffset
        }
    }
}
