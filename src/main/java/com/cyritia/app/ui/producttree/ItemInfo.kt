/*
 * Diff rules for info rows: the same runtime class means the same row, and contents match only
 * when equals holds.
 */
package com.cyritia.app.ui.producttree

import com.melsanor.apputils.recyclerview.DiffUtilComparable

internal sealed class ItemInfo : DiffUtilComparable<InfoItem> {

    override fun isSameItem(other: InfoItem): Boolean {
        return this::class == other::class
    }

    override fun hasSameContents(other: InfoItem): Boolean {
        return this == other
    }
}
