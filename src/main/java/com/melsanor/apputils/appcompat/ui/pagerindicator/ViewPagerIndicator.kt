/*
 * Tracks a ViewPager's scroll offset and adapter for the base indicator. Attaching registers three
 * things: a page listener, an adapter-change listener and a data observer. The page listener sets
 * currentPosition to the page plus its offset. The adapter-change listener moves the observer to
 * the new adapter. The observer rebuilds the drawables when the data changes. Replacing the pager
 * removes all three from the old one before the new one is stored.
 */
package com.melsanor.apputils.appcompat.ui.pagerindicator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager indicator that can be attached to a [ViewPager]
 * using [viewPager].
 */
public class ViewPagerIndicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseViewPagerIndicator(context, attrs) {
    private val onPageChangeListener = PageChangeListener()
    private val onAdapterChangeListener = AdapterChangeListener()

    internal val dataSetObserver: DataSetObserver = Observer()

    public var viewPager: ViewPager? = null
        set(value) {
            if (field == value) {
                return
            }

            // The observer sits on whichever adapter is current, because AdapterChangeListener
            // moves it, so unregistering from it.adapter here reaches it.
            field?.let {
                it.removeOnPageChangeListener(onPageChangeListener)
                it.removeOnAdapterChangeListener(onAdapterChangeListener)
                it.adapter?.unregisterDataSetObserver(dataSetObserver)
            }

            field = value

            val newPosition = if (value != null) {
                value.addOnPageChangeListener(onPageChangeListener)
                value.addOnAdapterChangeListener(onAdapterChangeListener)
                value.adapter?.registerDataSetObserver(dataSetObserver)
                // Starting from the current item makes the indicator correct before any scroll
                // event arrives.
                value.currentItem.toFloat()
            } else {
                0f
            }

            currentPosition = newPosition
            recreateDrawables()
        }

    override val adapterCount: Int
        get() = viewPager?.adapter?.count ?: 0

    public inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // For example, page 1 scrolled 40% toward page 2 gives a position of 1.4.
            currentPosition = position + positionOffset
        }
    }

    public inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            oldAdapter?.unregisterDataSetObserver(dataSetObserver)
            newAdapter?.registerDataSetObserver(dataSetObserver)
            // Rebuilding covers a new adapter with a different page count even when no data event
            // fires.
            recreateDrawables()
        }
    }

    public inner class Observer : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            recreateDrawables()
        }

        override fun onInvalidated() {
            super.onInvalidated()
            recreateDrawables()
        }
    }
}
