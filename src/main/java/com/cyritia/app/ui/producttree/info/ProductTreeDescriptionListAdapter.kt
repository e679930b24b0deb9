/*
 * Shows description lines as list rows. Each item maps to a view type, the view type picks the row
 * layout, and binding casts the holder back to the matching row class.
 */
package com.cyritia.app.ui.producttree.info

import android.content.Context
import android.view.ViewGroup

import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.ProductTreeDiscriptionItemBinding

/**
 * View type for a Description row, and the only type this adapter produces.
 */
const val VIEW_DESCRIPTION_ITEM_TYPE = 1

class ProductTreeDescriptionListAdapter(
    context: Context
) : DiffUtilComparableAdapter<ItemViewDescriptionHolder, DescriptionItem>(context) {

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so it needs no else branch.
        return when (getItem(position)) {
            is DescriptionItem.Description -> VIEW_DESCRIPTION_ITEM_TYPE
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewDescriptionHolder {
        // Any view type other than VIEW_DESCRIPTION_ITEM_TYPE throws IllegalArgumentException.
        return when (viewType) {
            VIEW_DESCRIPTION_ITEM_TYPE -> {
                // attachToRoot is false because the list attaches the row itself.
                val binding =
                    ProductTreeDiscriptionItemBinding.inflate(inflater, parent, false)
                DescriptionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewDescriptionHolder, position: Int) {
        val uiItem = getItem(position)
        // The cast holds because getItemViewType gives a Description the type that creates a
        // DescriptionViewHolder.
        when (uiItem) {
            is DescriptionItem.Description -> (holder as DescriptionViewHolder).bind(uiItem)
        }
    }
}
