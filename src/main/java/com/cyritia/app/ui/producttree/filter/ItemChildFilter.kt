/*
 * Default diff rules for material child items: the same subclass means the same item, and equals
 * decides the contents.
 */
package com.cyritia.app.ui.producttree.filter

import com.melsanor.apputils.recyclerview.DiffUtilComparable

sealed class ItemChildFilter : DiffUtilComparable<MaterialChildItem> {
    override fun isSameItem(other: MaterialChildItem): Boolean = this::class == other::class

    override fun hasSameContents(other: MaterialChildItem): Boolean = this == other
}
