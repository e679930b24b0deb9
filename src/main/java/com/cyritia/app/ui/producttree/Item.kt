/*
 * Diff rules: any two items of the same runtime class are the same row, and unchanged only when
 * equals holds.
 */
package com.cyritia.app.ui.producttree

import com.melsanor.apputils.recyclerview.DiffUtilComparable

internal sealed class Item : DiffUtilComparable<ProductTreeItem> {
    override fun isSameItem(other: ProductTreeItem): Boolean {
        return this::class == other::class
    }

    override fun hasSameContents(other: ProductTreeItem): Boolean {
        return this == other
    }
}
