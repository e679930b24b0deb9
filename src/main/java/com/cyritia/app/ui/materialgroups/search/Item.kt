/*
 * Base type for search list entries: two entries are the same item when their runtime classes
 * match, and have the same contents when equal.
 */
package com.cyritia.app.ui.materialgroups.search

import com.melsanor.apputils.recyclerview.DiffUtilComparable

sealed class Item : DiffUtilComparable<MaterialSearchItem> {
    override fun isSameItem(other: MaterialSearchItem) = javaClass == other.javaClass

    override fun hasSameContents(other: MaterialSearchItem): Boolean = this == other
}
