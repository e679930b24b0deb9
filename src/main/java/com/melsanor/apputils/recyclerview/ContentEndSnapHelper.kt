/*
 * Snaps a linear RecyclerView to whichever candidate is nearest its snap point: the first adapter
 * item snaps its start to the padded start, the last item snaps its end to the padded end, and any
 * other item snaps its center to the container center. findSnapView picks the view and
 * calculateDistanceToFinalSnap returns the scroll it needs. Both store the layout manager they are
 * given, which the lazy orientation helpers read on first use. Only one axis is handled,
 * horizontal first when both can scroll.
 */
package com.melsanor.apputils.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ContentEndSnapHelper : LinearSnapHelper() {

    /**
     * Set by each public override before any helper is read; reading it earlier throws because it
     * is lateinit.
     */
    internal lateinit var layoutManager: RecyclerView.LayoutManager

    private val verticalHelper: OrientationHelper by lazy(LazyThreadSafetyMode.NONE) {
        OrientationHelper.createVerticalHelper(layoutManager)
    }
    private val horizontalHelper: OrientationHelper by lazy(LazyThreadSafetyMode.NONE) {
        OrientationHelper.createHorizontalHelper(layoutManager)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        this.layoutManager = layoutManager

        val out = when {
            // The array is {x, y}, and only the scrolling axis gets a nonzero distance; for
            // example, a 30 px horizontal offset gives {30, 0}.
            layoutManager.canScrollHorizontally() -> intArrayOf(distanceToSnapPoint(layoutManager, targetView, horizontalHelper), 0)
            layoutManager.canScrollVertically() -> intArrayOf(0, distanceToSnapPoint(layoutManager, targetView, verticalHelper))
            else -> intArrayOf(0, 0)
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        this.layoutManager = layoutManager

        val out = when {
            layoutManager.canScrollHorizontally() -> layoutManager.findNearestSnapDistanceView(horizontalHelper)
            layoutManager.canScrollVertically() -> layoutManager.findNearestSnapDistanceView(verticalHelper)
            else -> null
        }
        return out
    }

    private fun RecyclerView.LayoutManager.findNearestSnapDistanceView(orientationHelper: OrientationHelper): View? {
        if (childCount <= 1) {
            return null
        }

        val centerView = findCenterView(orientationHelper)
        val centerViewDistance = this.distanceToViewCenter(centerView = centerView, orientationHelper = orientationHelper)
        val firstView = getFirstView()
        val lastView = getLastView()
        // Positions 0 and itemCount - 1 are found only while laid out; otherwise Int.MAX_VALUE
        // keeps them from winning.
        val firstViewDistance = firstView?.distanceToFirstViewStart(orientationHelper = orientationHelper) ?: Int.MAX_VALUE
        val lastViewDistance = lastView?.distanceToLastViewEnd(layoutManager = this, orientationHelper = orientationHelper) ?: Int.MAX_VALUE

        // Example: the center view is 40 px off center, the first item starts 10 px before the
        // padded start, and the last item is not laid out; that gives 40, 10 and MAX, so the first
        // item is chosen. Ties go to the center view because it is tested first.
        val centerDistance = abs(centerViewDistance)
        val firstDistance = abs(firstViewDistance)
        val lastDistance = abs(lastViewDistance)

        return when {
        // Center is closest
            centerDistance <= firstDistance && centerDistance <= lastDistance -> centerView
        // First is closest
            firstView != null && firstDistance <= centerDistance && firstDistance <= lastDistance -> firstView
        // Last is closest
            lastView != null && lastDistance <= centerDistance && lastDistance <= firstDistance -> lastView
        // Fall back to center view if we have nothing better
            else -> centerView
        }
    }

    private fun RecyclerView.LayoutManager.getFirstView() = findViewByPosition(0)
    private fun RecyclerView.LayoutManager.getLastView() = findViewByPosition(itemCount - 1)

    /**
     * The formula is chosen by comparing against the views at the first and last positions,
     * matching how findNearestSnapDistanceView measured them; with a single item, the first-item
     * case wins.
     */
    private fun distanceToSnapPoint(layoutManager: RecyclerView.LayoutManager, targetView: View, orientationHelper: OrientationHelper): Int = when (targetView) {
        layoutManager.getFirstView() -> targetView.distanceToFirstViewStart(orientationHelper = orientationHelper)
        layoutManager.getLastView() -> targetView.distanceToLastViewEnd(layoutManager = layoutManager, orientationHelper = orientationHelper)
        else -> layoutManager.distanceToViewCenter(centerView = targetView, orientationHelper = orientationHelper)
    }


    private fun RecyclerView.LayoutManager.distanceToViewCenter(centerView: View?, orientationHelper: OrientationHelper): Int =
            orientationHelper.getDecoratedStart(centerView) + (orientationHelper.getDecoratedMeasurement(centerView) / 2) - getContainerCenterPosition(orientationHelper)

    /**
     * Distance to [getStartAfterPadding]. firstViewDistance <= 0
     */
    private fun View.distanceToFirstViewStart(orientationHelper: OrientationHelper): Int =
            orientationHelper.getDecoratedStart(this) - orientationHelper.startAfterPadding

    /**
     * Distance to [getEndAfterPadding]. lastViewDistance >= 0
     */
    private fun View.distanceToLastViewEnd(layoutManager: RecyclerView.LayoutManager, orientationHelper: OrientationHelper): Int =
            orientationHelper.getDecoratedStart(this) + orientationHelper.getDecoratedMeasurement(this) - if (layoutManager.clipToPadding) {
                orientationHelper.startAfterPadding + orientationHelper.totalSpace
            } else {
                // Fall back to end padding if we do not clip to padding
                orientationHelper.endAfterPadding
            }

    private fun RecyclerView.LayoutManager.getContainerCenterPosition(orientationHelper: OrientationHelper): Int =
            if (clipToPadding) {
                // Example: padding 16 and total space 984 give 16 + 492 = 508.
                orientationHelper.startAfterPadding + orientationHelper.totalSpace / 2
            } else {
                // Fall back to end if we do not clip to padding
                orientationHelper.end / 2
            }

    private fun RecyclerView.LayoutManager.findCenterView(helper: OrientationHelper): View? {
        val childCount = childCount
        if (childCount == 0) return null

        val containerCenterPosition = getContainerCenterPosition(helper)

        // On a tie, the earlier child is kept, because minByOrNull returns the first minimum it
        // finds.
        return children.minByOrNull { child ->
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            abs(childCenter - containerCenterPosition)
        }
    }
}
