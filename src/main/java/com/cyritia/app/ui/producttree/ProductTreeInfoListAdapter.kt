/*
 * Shows a list of InfoItem entries that are either a filter button or a count header.
 * getItemViewType turns each subtype into a view type number, and createNewViewHolder inflates the
 * matching binding and holder. onBindViewHolder then casts the holder back by item subtype. The
 * two mappings must stay in step, or that cast fails.
 */
package com.cyritia.app.ui.producttree

import android.content.Context
import android.view.ViewGroup
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.cyritia.app.databinding.ProductTreeFilterButtonItemBinding
import com.cyritia.app.databinding.ProductTreeStatusHeaderItemBinding

/**
 * These values only need to differ within this adapter. The list adapter reuses 1 under another
 * name.
 */
const val VIEW_FILTER_ITEM_TYPE = 1
const val VIEW_COUNT_ITEM_TYPE = 2

internal class ProductTreeInfoListAdapter(context: Context, private val onFilterClicked: () -> Unit) : DiffUtilComparableAdapter<ItemViewInfoHolder, InfoItem>(context) {

  override fun getItemViewType(position: Int): Int {
    // The when has no else, so adding an InfoItem subtype forces a new case here.
    return when (val item = getItem(position)) {
      is InfoItem.Filter -> VIEW_FILTER_ITEM_TYPE
      is InfoItem.Count -> VIEW_COUNT_ITEM_TYPE
    }
  }

  override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewInfoHolder {
    return when (viewType) {
      VIEW_FILTER_ITEM_TYPE -> {
        val binding = ProductTreeFilterButtonItemBinding.inflate(inflater, parent, false)
        FilterViewHolder(binding)
      }
      VIEW_COUNT_ITEM_TYPE -> {
        val binding = ProductTreeStatusHeaderItemBinding.inflate(inflater, parent, false)
        CountViewHolder(binding)
      }
      else -> throw IllegalArgumentException("Unknown view type $viewType")
    }
  }

  override fun onBindViewHolder(holder: ItemViewInfoHolder, position: Int) {
    when (val item = getItem(position)) {
      is InfoItem.Count -> (holder as CountViewHolder).bind(item)
      is InfoItem.Filter -> (holder as FilterViewHolder).bind(item, onFilterClicked)
    }
  }
}
