/*
 * Keeps an adapter in step with a swappable AdapterState. The state reports data changes to an
 * inner observer, which re-issues them as this adapter's own notifications. The observer is
 * registered on construction and on attachment, and unregistered on detachment, replacement or
 * destroy(). After destroy() the item count reads zero, while the state property and holder
 * creation throw.
 */
package com.melsanor.apputils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class StatefulRecyclerViewAdapter<S : AdapterState, VH: RecyclerView.ViewHolder>(
    context: Context,
    state: S
) : BaseRecyclerViewAdapter<VH>(context) {

    private val observer: RecyclerView.AdapterDataObserver = Observer()
    /**
     * A null value marks the adapter as destroyed. It never becomes non-null again, because the
     * setter throws once the adapter is destroyed.
     */
    private var _state: S? = state

    init {
        _state!!.registerObserver(context, observer)
    }

    var state: S
        get() {
            if (isDestroyed) throw IllegalStateException("Adapter has been destroyed")
            return _state!!
        }
        set(value) {
            if (isDestroyed) throw IllegalStateException("Adapter has been destroyed")
            if (value.isAttached) throw IllegalArgumentException("State is already attached")
            if (value === _state) return

            // The old state is unregistered first so its changes stop reaching this adapter. The
            // new state is registered only while attached; otherwise onAttachedToRecyclerView
            // registers it later.
            _state!!.unregisterObserver(observer)

            _state = value
            if (isAttachedToRecyclerView) {
                _state!!.registerObserver(context, observer)
            }
            onStateChanged()
            // A full refresh is needed because positions from the old state no longer apply.
            notifyDataSetChanged()
        }

    val isDestroyed: Boolean
        get() = _state == null

    /**
     * Reports zero items after destroy() instead of throwing.
     */
    override fun getItemCount(): Int = _state?.adapterCount ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _state?.registerObserver(context, observer)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _state?.unregisterObserver(observer)
    }

    fun destroy() {
        // Calls after the first do nothing, so onDestroy runs at most once.
        if (!isDestroyed) {
            _state!!.unregisterObserver(observer)
            _state = null
            onDestroy()
        }
    }

    override fun onViewHolderCreated(viewType: Int, holder: VH) {
        verifyNotDestroyed()
    }

    private fun verifyNotDestroyed() {
        if (isDestroyed)
            throw IllegalStateException("Adapter has been destroyed")
    }

    protected open fun onDestroy() {}

    protected open fun onStateChanged() {}

    /**
     * Turns changes reported by the state into this adapter's notify calls so the attached
     * RecyclerView updates.
     */
    inner class Observer : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }
    }
}
