/*
 * Supplies the list-diff checks for description items: an item is the same as any other of its
 * subclass, and its contents match only when equals holds.
 */
package com.cyritia.app.ui.producttree.info

import com.melsanor.apputils.recyclerview.DiffUtilComparable

sealed class ItemDescription : DiffUtilComparable<DescriptionItem> {

    override fun isSameItem(other: DescriptionItem): Boolean {
        return this::class == other::class
    }

    override fun hasSameContents(other: DescriptionItem): Boolean {
        return this == other
    }
}
