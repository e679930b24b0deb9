/*
 * Diff rules for list rows: the same runtime class means the same row, and contents are unchanged
 * only when equals holds.
 */
package com.cyritia.app.ui.producttree

import com.melsanor.apputils.recyclerview.DiffUtilComparable

internal sealed class ItemList : DiffUtilComparable<ProductTreeListItem> {

    override fun isSameItem(other: ProductTreeListItem): Boolean {
        return this::class == other::class
    }

    override fun hasSameContents(other: ProductTreeListItem): Boolean {
        return this == other
    }
}
