/*
 * Adapts DiffUtil's position-based callback to item-based checks: each position callback looks up
 * the old and new items by index and hands them to the matching abstract or open method.
 * Subclasses compare the items, and change payloads default to null.
 */
package com.melsanor.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.Callback] over two lists that compares the items themselves instead of their positions.
 */
abstract class SimpleDiffUtilCallback<T>(
        protected val oldList: List<T>,
        protected val newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            getChangePayload(oldList[oldItemPosition], newList[newItemPosition])

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * A null result gives DiffUtil no partial-change data for this pair of items.
     */
    open fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
