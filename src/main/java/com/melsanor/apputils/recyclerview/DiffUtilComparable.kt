package com.melsanor.apputils.recyclerview

/**
 * An item that [DiffUtilComparableCallback] can diff: [isSameItem] tells whether [other] stands for the same item,
 * [hasSameContents] whether it is also shown the same.
 */
interface DiffUtilComparable<in T> {
    fun isSameItem(other: T): Boolean

    fun hasSameContents(other: T): Boolean
}
