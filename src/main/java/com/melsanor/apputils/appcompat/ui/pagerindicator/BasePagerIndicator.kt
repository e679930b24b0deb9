/*
 * Base view that draws one indicator drawable per item in a row, centred in the view, and blends
 * them by a fractional current position. Subclasses supply itemCount and currentPosition.
 * recreateDrawables builds one drawable per item from drawableFactory. onLayout gives each
 * drawable bounds sized for the selected diameter, then updateDrawables sets each one's scale and
 * color from its distance to currentPosition. Size setters request a new layout, while color
 * changes only refresh the drawables and redraw.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff.Mode
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.melsanor.apputils.appcompat.R
import com.melsanor.apputils.appcompat.ui.DrawableContainerView
import com.melsanor.apputils.common.ui.dp2pxSize
import com.melsanor.apputils.common.util.ArgbEvaluator
import com.melsanor.apputils.common.util.MathFunctions
import kotlin.math.roundToInt

@SuppressLint("PrivateResource")
abstract class BasePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bonPagerIndicatorStyle,
    defStyleRes: Int = R.style.Widget_AppUtils_PagerIndicator
) : DrawableContainerView(context, attrs, defStyleAttr) {

    companion object {
        private val STATE_NORMAL = intArrayOf(android.R.attr.state_enabled)
        private val STATE_SELECTED = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
    }

    protected abstract val itemCount: Int
    protected abstract val currentPosition: Float

    /**
     * The color filter that is set on the indicator drawables.
     */
    var colorFilter: ColorFilter? = null
        set(value) {
            field = value

            // Existing drawables get the filter here, and recreateDrawables copies the current
            // filter onto new ones.
            drawables.forEach { drawable ->
                drawable.colorFilter = value
            }
        }

    var diameter: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    private var normalColor: Int = 0
    private var selectedColor: Int = 0
    private val tempRect = Rect()

    var selectedScale: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var spacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var color: ColorStateList = ColorStateList.valueOf(Color.WHITE)
        set(value) {
            field = value
            // Both state colors are resolved once here, so updateDrawables only blends two ints; a
            // list with no entry for a state set gives its default color.
            normalColor = value.getColorForState(STATE_NORMAL, value.defaultColor)
            selectedColor = value.getColorForState(STATE_SELECTED, value.defaultColor)
            updateDrawables()
            invalidate()
        }

    /**
     * Creates the indicator drawables. Defaults to simple circles.
     *
     * @see BitmapPagerIndicatorDrawable
     */
    var drawableFactory: PagerIndicatorDrawableFactory = CirclePagerIndicatorDrawableFactory
        set(value) {
            field = value
            recreateDrawables()
        }

    init {
        setWillNotDraw(false)

        // Defaults are set before the styled attributes are read, so each attribute falls back to
        // them; spacing defaults to twice the default diameter.
        diameter = resources.dp2pxSize(5f)
        selectedScale = 1.8f
        spacing = diameter * 2
        color = ColorStateList.valueOf(Color.WHITE)

        context.obtainStyledAttributes(attrs, R.styleable.BasePagerIndicator, defStyleAttr, defStyleRes).run {
            val colorRes = getResourceId(R.styleable.BasePagerIndicator_android_color, 0)
            // A color resource id is loaded as a full ColorStateList so selected and normal states
            // can differ; a plain value becomes a single-color list, and when unset it is red in
            // the layout editor and white otherwise.
            color = if (colorRes == 0) {
                val defaultColor = if (isInEditMode) Color.RED else Color.WHITE
                ColorStateList.valueOf(getColor(R.styleable.BasePagerIndicator_android_color, defaultColor))
            } else {
                AppCompatResources.getColorStateList(context, colorRes)
            }

            diameter = getDimensionPixelSize(R.styleable.BasePagerIndicator_bonIndicatorDiameter, diameter)
            selectedScale = getFloat(R.styleable.BasePagerIndicator_bonSelectedIndicatorScale, selectedScale)
            spacing = getDimensionPixelOffset(R.styleable.BasePagerIndicator_bonIndicatorSpacing, spacing)

            recycle()
        }
    }

    fun setColorFilter(color: Int, mode: Mode) {
        colorFilter = PorterDuffColorFilter(color, mode)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting its own indicator drawables lets their invalidations, sent here through the
        // callback set in recreateDrawables, redraw this view.
        return super<DrawableContainerView>.verifyDrawable(who) || who in drawables
    }

    protected fun recreateDrawables() {
        unregisterAllDrawables()

        (0..itemCount - 1).forEach { i ->
            val d = drawableFactory.createDrawable(i)
            d.callback = this
            d.colorFilter = colorFilter
            registerDrawable(d, drawAutomatically = true)
        }

        // New drawables have no bounds until layoutDrawables runs from onLayout, which also
        // applies scale and color.
        requestLayout()
    }

    private fun layoutDrawables() {
        val count = drawables.size
        val centerY = height / 2

        val drawableSpacing = spacing
        // Every slot is as wide as the selected indicator, rounded down to an even width. For
        // example, diameter 10, selectedScale 1.8, spacing 20 and three items give radius 9, slot
        // 18 and totalWidth 2 * 20 + 3 * 18 = 94.
        val drawableRadius = Math.floor((diameter * selectedScale / 2.0f).toDouble()).toInt()
        val drawableDiameter = drawableRadius * 2
        val totalWidth = (count - 1) * drawableSpacing + drawableDiameter * count
        // This is the space left over after the row, and half of it plus one radius gives the
        // first centre. With width 200 and no padding the leftover is 106 and the first centre is
        // round((106 + 18) / 2) = 62. The next centres are 100 and 138, which leaves 53 px on each
        // side.
        val availableWidth = width - (paddingRight + paddingLeft) - totalWidth
        val xIncrement: Int
        var x: Int
        // In right-to-left layouts the first drawable sits the same distance from the right edge
        // and x steps leftwards.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            xIncrement = -(drawableDiameter + drawableSpacing)
            val left = width - paddingRight - ((availableWidth + drawableDiameter) / 2.0f).roundToInt()
            x = left
        } else {
            xIncrement = drawableDiameter + drawableSpacing
            val left = paddingLeft + ((availableWidth + drawableDiameter) / 2.0f).roundToInt()
            x = left
        }

        drawables.forEach { d ->
            tempRect.setEmpty()
            // x and centerY are centres, so an empty rect is moved there and inset by minus the
            // radius to grow it into a square.
            tempRect.offsetTo(x, centerY)
            tempRect.inset(-drawableRadius, -drawableRadius)
            d.bounds = tempRect

            x += xIncrement
        }

        updateDrawables()
    }

    protected fun updateDrawables() {
        drawables.forEachIndexed { i, drawable ->
            val normal = Math.abs(currentPosition - i).coerceAtMost(1f)

            with(drawable as PagerIndicatorDrawable) {
                // Dividing by selectedScale makes scale relative to the bounds, which are already
                // sized for the selected diameter.
                scale = MathFunctions.lerp(selectedScale, 1f, normal) / selectedScale

                color = ArgbEvaluator(normal, selectedColor, normalColor)

            }
        }
    }

    override fun getSuggestedMinimumHeight(): Int {
        val padding = paddingTop + paddingBottom
        val estimatedHeight = Math.ceil((diameter * selectedScale + padding).toDouble()).toInt()
        return Math.max(estimatedHeight, super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        val padding = paddingLeft + paddingRight
        var estimatedWidth = super.getSuggestedMinimumWidth()
        itemCount.let { itemCount ->
            if (itemCount > 0) {
                // Every item is counted at the selected size, so diameter 10, selectedScale 1.8,
                // spacing 20 and three items give ceil(54 + 40) = 94 without padding.
                val totalDrawableWidth = selectedScale * diameter * itemCount
                val totalSpacing = spacing * (itemCount - 1)
                val estimatedWidth2 = Math.ceil((totalDrawableWidth + totalSpacing + padding).toDouble()).toInt()
                estimatedWidth = Math.max(estimatedWidth2, estimatedWidth)
            }
        }
        return estimatedWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        when (widthMode) {
            // AT_MOST takes the smaller of the offered size and the suggested minimum, UNSPECIFIED
            // takes the suggested minimum, and EXACTLY keeps the given size.
            View.MeasureSpec.AT_MOST -> widthSize = widthSize.coerceAtMost(suggestedMinimumWidth)

            View.MeasureSpec.UNSPECIFIED -> widthSize = suggestedMinimumWidth

            View.MeasureSpec.EXACTLY -> {
                // keep
            }
        }
        when (heightMode) {
            View.MeasureSpec.AT_MOST -> heightSize = heightSize.coerceAtMost(suggestedMinimumHeight)

            View.MeasureSpec.UNSPECIFIED -> heightSize = suggestedMinimumHeight

            View.MeasureSpec.EXACTLY -> {
                // keep
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutDrawables()
    }
}
