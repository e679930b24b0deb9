package com.melsanor.apputils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Variant of the [DiffUtilAdapter] class for cases when your item classes implement the [DiffUtilComparable] interface.
 */
public abstract class DiffUtilComparableAdapter<VH : RecyclerView.ViewHolder, T>(
        context: Context
) : DiffUtilAdapter<VH, T>(context)
        where T : DiffUtilComparable<@kotlin.UnsafeVariance T> {
    public override fun createCallback(
            oldList: List<T>,
            newList: List<T>
    ): DiffUtil.Callback = object : DiffUtilComparableCallback<T>(oldList, newList) {
        // Delegates to the adapter's overridable hook so subclasses can supply payloads without
        // writing their own callback.
        override fun getChangePayload(oldItem: T, newItem: T): Any? = this@DiffUtilComparableAdapter
                .getChangePayload(oldItem, newItem)
    }

    /**
     * To be implemented by subclasses to build optional payloads given old and new items. This will be passed to
     * DiffUtil in case [isSameItem] returns true but [hasSameContents] returns false for two items.
     */
    protected open fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
