/*
 * Shows search results in a list with a single row layout: each item maps to one view type, which
 * inflates a MaterialSearchInfoValueItemBinding wrapped in a MaterialSearchViewHolder, and binding
 * casts the holder back to that class to fill it.
 */
package com.cyritia.app.ui.materialgroups.search

import android.content.Context
import android.view.ViewGroup

import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.MaterialSearchInfoValueItemBinding

internal class MaterialSearchAdapter(
    context: Context
) : DiffUtilComparableAdapter<ItemViewHolder, MaterialSearchItem>(context) {

    /**
     * Adding an Item subtype makes this when non-exhaustive, so it needs its own view type.
     */
    override fun getItemViewType(position: Int) = when (items[position] as Item) {
        is MaterialSearchItem -> VIEW_MATERIAL_TYPE
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        VIEW_MATERIAL_TYPE -> MaterialSearchInfoValueItemBinding
            .inflate(inflater, parent, false)
            .let(::MaterialSearchViewHolder)
        else -> throw IllegalArgumentException("Unknown view type $viewType")
    }

    /**
     * The cast holds only while VIEW_MATERIAL_TYPE is the single view type created.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder as MaterialSearchViewHolder).bind(item)
    }

    private companion object {
        private const val VIEW_MATERIAL_TYPE = 1
    }
}
