/*
 * Turns a RecyclerView's scroll state into a fractional page position for the base indicator.
 * Setting recyclerView registers a scroll listener and an adapter observer. The scroll listener
 * refreshes the drawables on every scroll, and the observer rebuilds them on any data change. The
 * adapter seen at attach time is stored, so later reads of position or count throw if the adapter
 * has been swapped.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A pager indicator that can be attached to a [RecyclerView] using [recyclerView].
 */
public class RecyclerViewPagerIndicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePagerIndicator(context, attrs) {
    private val onPageChangeListener: RecyclerView.OnScrollListener = ScrollListener()
    internal val dataSetObserver: RecyclerView.AdapterDataObserver = Observer()

    private var adapter: RecyclerView.Adapter<*>? = null

    public var recyclerView: RecyclerView? = null
        set(value) {
            // Attaching is only allowed when nothing is attached, and detaching means passing
            // null. Going straight from one recycler view to another throws, so set null first.
            check((field == null) || (value == null))

            if (field == value) {
                return
            }

            field?.let {
                it.removeOnScrollListener(onPageChangeListener)
                it.adapter?.unregisterAdapterDataObserver(dataSetObserver)
                adapter = null
            }

            field = value

            value?.let {
                it.addOnScrollListener(onPageChangeListener)
                // The adapter is remembered for checkSameAdapter. If the adapter was null at
                // attach time and is set later, that check also fails.
                adapter = it.adapter
                it.adapter?.registerAdapterDataObserver(dataSetObserver)
            }

            recreateDrawables()
        }

    override val currentPosition: Float
        get() = if (isInEditMode) {
            0.8f
        } else {
            checkSameAdapter()
            recyclerView?.run {
                val layoutManager = this.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                requireNotNull(linearLayoutManager) { "The recycler view must have a LinearLayoutManager" }

                val firstViewPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (firstViewPosition == RecyclerView.NO_POSITION) {
                    0f
                } else {
                    // A visible position whose view cannot be found yet reads as position 0.
                    val firstView = linearLayoutManager.findViewByPosition(firstViewPosition) ?: return 0f
                    val leftMargin = (firstView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    // The result is the first visible index plus the fraction of its width already
                    // scrolled past the start. For example, index 2, width 100, left -30, with no
                    // margin or padding, gives 2 + 30/100 = 2.3.
                    firstViewPosition + (firstView.left - leftMargin - paddingStart) * -1f / firstView.width
                }
            } ?: 0f
        }

    override val itemCount: Int
        get() = if (isInEditMode) {
            5
        } else {
            checkSameAdapter()
            recyclerView?.adapter?.itemCount ?: 0
        }

    private fun checkSameAdapter() {
        // This compares by identity, so an equal but different adapter instance also fails.
        check(recyclerView?.adapter === adapter) { "Adapter swapping is not supported" }
    }

    public inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateDrawables()
        }
    }

    public inner class Observer : RecyclerView.AdapterDataObserver() {
        /**
         * Every kind of adapter change rebuilds all the drawables, because the item count may have
         * changed.
         */
        override fun onChanged() = recreateDrawables()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = recreateDrawables()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = recreateDrawables()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = recreateDrawables()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = recreateDrawables()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = recreateDrawables()
    }
}
