package com.melsanor.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Variant of the [DiffUtilAdapterState] class for cases when your item classes implement the [DiffUtilComparable]
 * interface.
 */
public abstract class DiffUtilComparableAdapterState<T> : DiffUtilAdapterState<T>()
        where T : DiffUtilComparable<@kotlin.UnsafeVariance T> {
    public override fun createCallback(
            oldList: List<T>,
            newList: List<T>
    ): DiffUtil.Callback = object : DiffUtilComparableCallback<T>(oldList, newList) {
        // Delegates to the state's overridable hook so subclasses can supply payloads without
        // writing their own callback.
        override fun getChangePayload(oldItem: T, newItem: T): Any? = this@DiffUtilComparableAdapterState
                .getChangePayload(oldItem, newItem)
    }

    /**
     * To be implemented by subclasses to build optional payloads given old and new items. This will be passed to
     * DiffUtil in case [DiffUtilComparable.isSameItem] returns true but [DiffUtilComparable.hasSameContents] returns
     * false for two items.
     */
    protected open fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
