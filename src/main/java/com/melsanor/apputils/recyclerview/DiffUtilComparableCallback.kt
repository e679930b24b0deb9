package com.melsanor.apputils.recyclerview

/**
 * Variant of the [SimpleDiffUtilCallback] class for cases when your item classes implement the [DiffUtilComparable]
 * interface.
 */
public open class DiffUtilComparableCallback<T>(
        oldList: List<T>,
        newList: List<T>
) : SimpleDiffUtilCallback<T>(oldList, newList) where T : DiffUtilComparable<@kotlin.UnsafeVariance T> {
    /**
     * Identity check first avoids calling isSameItem when the same instance appears in both lists.
     */
    protected override fun areItemsTheSame(
            oldItem: T,
            newItem: T
    ): Boolean = newItem === oldItem || newItem.isSameItem(oldItem)

    /**
     * Identical instances are treated as unchanged without consulting hasSameContents.
     */
    protected override fun areContentsTheSame(
            oldItem: T,
            newItem: T
    ): Boolean = newItem === oldItem || newItem.hasSameContents(oldItem)
}
