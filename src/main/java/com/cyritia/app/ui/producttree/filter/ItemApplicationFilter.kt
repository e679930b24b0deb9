/*
 * Default diff rules for application items: the same subclass means the same item, and equals
 * decides the contents.
 */
package com.cyritia.app.ui.producttree.filter

import com.melsanor.apputils.recyclerview.DiffUtilComparable

sealed class ItemApplicationFilter : DiffUtilComparable<ApplicationItem> {
    override fun isSameItem(other: ApplicationItem): Boolean = this::class == other::class

    override fun hasSameContents(other: ApplicationItem): Boolean = this == other
}
