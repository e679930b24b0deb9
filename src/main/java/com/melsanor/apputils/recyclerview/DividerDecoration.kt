package com.melsanor.apputils.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.appcompat.ui.multiplyAlpha
import com.melsanor.apputils.common.ui.dp2pxSize
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.roundToInt

/**
 * Android ItemDecoration that draws dividers between items in the RecyclerView.
 *
 * Theme attributes:
 * - `R.attr.bonDividerBackgroundColor`: Color of the divider background, which acts as a mask/gap at the edges of the
 *   divider line. Defaults to `white`.
 * - `R.attr.bonDividerColor`: Color of the divider line. Defaults to `black`.
 * - `R.attr.bonDividerThickness`: Thickness of the divider
 */
public class DividerDecoration(
    private val context: Context,
    private val dividerDelegate: DividerDelegate
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private var drawOverViews = false

    /**
     * Width of the gap that is to be left at the start of the divider line. Defaults to 0
     */
    public var insetStart = 0

    /**
     * Width of the gap that is to be left at the end of the divider line. Defaults to 0
     */
    public var insetEnd = 0

    /**
     * Background color of the divider line. This is e.g. used for gaps at the start and end of a divider.
     * Must be opaque. Defaults to [Color.WHITE].
     */
    public var backgroundColor = Color.WHITE
        set(value) {
            // The background rect is painted underneath the line to mask the inset gaps, so a
            // translucent color would let the content show through.
            require(Color.alpha(value) == 0xff) { "Divider background color cannot be translucent" }
            field = value
        }

    /**
     * Thickness of the divider line, this is also the size of the offset added by this decoration.
     */
    public var dividerThickness = 0
    /**
     * Color of the divider line.
     */
    public var color = Color.BLACK

    /**
     * Theme values override the defaults; thickness falls back to 1dp when the attribute is
     * absent.
     */
    init {
        val style = context.obtainStyledAttributes(
            null,
            R.styleable.DividerDecoration,
            R.attr.bonDividerDecorationStyle,
            R.style.Widget_AppUtils_DividerDecoration
        )
        val res = context.resources
        dividerThickness = style.getDimensionPixelSize(
            R.styleable.DividerDecoration_bonDividerThickness,
            res.dp2pxSize(1f)
        )
        backgroundColor = style.getColor(R.styleable.DividerDecoration_bonDividerBackgroundColor, Color.WHITE)
        color = style.getColor(R.styleable.DividerDecoration_bonDividerColor, Color.BLACK)
        // The TypedArray must be recycled once all attributes have been read.
        style.recycle()
    }

    /**
     * If true the divider will be drawn over the views instead of under them. Note that unless you apply some
     * transparency to the divider, the difference will be very little for most contents.
     */
    public fun drawsOverViews(): Boolean = this.drawOverViews

    public fun setDrawOverViews(drawOverViews: Boolean) {
        this.drawOverViews = drawOverViews
    }

    /**
     * Specifies the amount of space reserved at the start of the divider line.
     *
     * @param unit the dimension unit to use (`TypedValue.COMPLEX_UNIT_*`)
     */
    public fun setInsetStart(startInset: Float, unit: Int): com.melsanor.apputils.recyclerview.DividerDecoration {
        val res = context.resources
        // Example: 16 with COMPLEX_UNIT_DIP at density 2.0 gives 32 pixels.
        this.insetStart = TypedValue.applyDimension(unit, startInset, res.displayMetrics).roundToInt()
        return this
    }

    /**
     * Specifies the amount of space reserved at the end of the divider line.
     *
     * @param unit the dimension unit to use (`TypedValue.COMPLEX_UNIT_*`)
     */
    public fun setInsetEnd(endInset: Float, unit: Int): com.melsanor.apputils.recyclerview.DividerDecoration {
        val res = context.resources
        this.insetEnd = TypedValue.applyDimension(unit, endInset, res.displayMetrics).roundToInt()
        return this
    }

    /**
     * Specifies the thickness of the divider line.
     *
     * @param unit the dimension unit to use (`TypedValue.COMPLEX_UNIT_*`)
     */
    public fun setDividerThickness(dividerThickness: Float, unit: Int): com.melsanor.apputils.recyclerview.DividerDecoration {
        val res = context.resources
        this.dividerThickness = TypedValue.applyDimension(unit, dividerThickness, res.displayMetrics).roundToInt()
        return this
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!drawOverViews) {
            performDraw(canvas, parent)
        }
    }

    public override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawOverViews) {
            performDraw(canvas, parent)
        }
    }

    private fun performDraw(canvas: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager
        // Only vertical LinearLayoutManager layouts are supported; any other layout throws while
        // drawing.
        require(layoutManager is LinearLayoutManager)
        require(layoutManager.orientation == RecyclerView.VERTICAL)
        val directionRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val itemView = parent.getChildAt(i)
            if (itemView.visibility != View.VISIBLE) {
                continue
            }
            // Children that are not visible or have flags of DIVIDER_NONE get no divider.
            val holder = parent.getChildViewHolder(itemView) ?: continue
            val flags = dividerDelegate.getDividerFlags(holder)
            if (flags == DIVIDER_NONE) {
                continue
            }

            // Calculate bounds
            val delta = (itemView.top + itemView.translationY) - dividerThickness
            val leftPx = itemView.left + itemView.translationX
            val rightPx = itemView.right + itemView.translationX
            val lineLeftPx: Float
            val lineRightPx: Float
            // In right-to-left layouts the start inset applies on the right side.
            if (directionRtl) {
                lineRightPx = rightPx - insetStart
                lineLeftPx = leftPx + insetEnd
            } else {
                lineLeftPx = leftPx + insetStart
                lineRightPx = rightPx - insetEnd
            }

            // Draw the various dividers
            val alpha = itemView.alpha
            if (flags and DIVIDER_TOP != 0) {
                // The full-width background is painted only when drawing under views, where it
                // fills the inset gaps; when drawing over views it would hide the content.
                if (!drawOverViews) {
                    paint.color = backgroundColor.multiplyAlpha(alpha)
                    canvas.drawRect(leftPx, delta, rightPx, delta + dividerThickness, paint)
                }
                paint.color = color.multiplyAlpha(alpha)
                canvas.drawRect(lineLeftPx, delta, lineRightPx, delta + dividerThickness, paint)
            }
            if (flags and DIVIDER_BOTTOM != 0) {
                // Example: with top 100, thickness 2 and height 50, delta is 98, so the bottom
                // divider spans 148 to 150, which is the item's bottom edge.
                val heightPx = itemView.height + dividerThickness
                if (!drawOverViews) {
                    paint.color = backgroundColor.multiplyAlpha(alpha)
                    canvas.drawRect(leftPx, delta + heightPx, rightPx, delta + heightPx + dividerThickness, paint)
                }
                paint.color = color.multiplyAlpha(alpha)
                canvas.drawRect(lineLeftPx, delta + heightPx, lineRightPx, delta + heightPx + dividerThickness, paint)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset is always reset first, so a stale value from a recycled Rect never leaks
        // through.
        outRect.setEmpty()
        if (drawOverViews) {
            // No space is reserved when drawing over views, so the dividers overlap the item
            // contents.
            return
        }
        val holder = parent.getChildViewHolder(view) ?: return
        val flags = dividerDelegate.getDividerFlags(holder)
        val holderPosition = holder.adapterPosition
        // A next item's DIVIDER_TOP also reserves space below this item. This only works when that
        // neighbour is already laid out; otherwise it is read as DIVIDER_NONE.
        val nextFlags = if (holderPosition in 0 until parent.adapter!!.itemCount - 1) {
            parent.findViewHolderForAdapterPosition(holderPosition + 1)?.let { dividerDelegate.getDividerFlags(it) } ?: DIVIDER_NONE
        } else {
            DIVIDER_NONE
        }
        if (flags and DIVIDER_BOTTOM != 0 || nextFlags and DIVIDER_TOP != 0) {
            // Space is reserved only below the item; top dividers use the previous item's bottom
            // offset.
            outRect.set(0, 0, 0, dividerThickness)
        }
    }

    public interface DividerDelegate {
        @DividerFlags
        public fun getDividerFlags(vh: RecyclerView.ViewHolder): Int
    }

    public class ViewHolderDividerDelegate : DividerDelegate {
        @DividerFlags
        private var defaultDividerFlags = DIVIDER_NONE

        public constructor()

        /**
         * Sets the default divider flags to use in case the provided view holder does not implement [Dividable].
         */
        public constructor(@DividerFlags defaultDividerFlags: Int) {
            this.defaultDividerFlags = defaultDividerFlags
        }

        @DividerFlags
        public override fun getDividerFlags(vh: RecyclerView.ViewHolder): Int {
            // View holders implementing Dividable set their own flags; all others get the default
            // given at construction, which is DIVIDER_NONE for the no-arg constructor.
            if (vh is Dividable) {
                return vh.dividerFlags
            } else {
                return defaultDividerFlags
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(flag = true, value = [DIVIDER_NONE, DIVIDER_TOP, DIVIDER_BOTTOM, DIVIDER_ALL])
    public annotation class DividerFlags

    public companion object {
        public const val DIVIDER_NONE: Int = 0
        /**
         * The values are bit flags and may be combined with "or"; DIVIDER_ALL is TOP or BOTTOM,
         * which is 3.
         */
        public const val DIVIDER_TOP: Int = 1 shl 0
        public const val DIVIDER_BOTTOM: Int = 1 shl 1
        public const val DIVIDER_ALL: Int = DIVIDER_TOP or DIVIDER_BOTTOM

        @JvmField
        public val DEFAULT_DELEGATE: DividerDelegate = object : DividerDelegate {
            public override fun getDividerFlags(vh: RecyclerView.ViewHolder): Int {
                return DIVIDER_ALL
            }
        }
    }

}
