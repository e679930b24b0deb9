/*
 * Default diff rules for material items: a matching subclass means the same item, and equals
 * decides the contents.
 */
package com.cyritia.app.ui.producttree.filter

import com.melsanor.apputils.recyclerview.DiffUtilComparable

sealed class ItemFilter : DiffUtilComparable<MaterialItem> {
    override fun isSameItem(other: MaterialItem): Boolean = this::class == other::class

    override fun hasSameContents(other: MaterialItem): Boolean = this == other
}
