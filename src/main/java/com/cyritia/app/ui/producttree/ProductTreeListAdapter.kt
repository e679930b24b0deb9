/*
 * Lists product tree nodes, one row per ProductTreeListItem, all with a single row layout. A click
 * listener set once in init maps a clicked holder back to its item through the bound position. It
 * then hands that item's node to the onItemClicked callback the caller passed in.
 */
package com.cyritia.app.ui.producttree

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.apputils.recyclerview.DiffUtilComparableAdapter
import com.melsanor.apputils.recyclerview.RecyclerViewItemClickListener
import com.cyritia.app.databinding.ProductTreeListItemBinding
import com.cyritia.repository.data.ProductTreeNode

/**
 * Shares value 1 with the info adapter's filter type. This is harmless, since each adapter
 * compares only against its own constants.
 */
const val VIEW_PRODUCT_TREE_LIST_ITEM_TYPE = 1

internal class ProductTreeListAdapter(context: Context, private var onItemClicked: (productTreeNode: ProductTreeNode) -> Unit) : DiffUtilComparableAdapter<ItemViewListHolder, ProductTreeListItem>(context) {

  init {
    // The listener is set in init, so it is in place before any holder is created. Each row click
    // goes through this one object, not through a listener per holder.
    this.itemClickListener = object : RecyclerViewItemClickListener<RecyclerView.ViewHolder> {
      override fun onItemClicked(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is -1 when the holder is no longer bound, for example during
        // removal animations, and such a click is ignored.
        val position = (holder as ItemViewListHolder).bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The position comes from the holder at click time, not at bind time, so it still points
        // at the right item after inserts or moves above it.
        val item = getItem(position)
        onItemClicked.invoke(item.productTreeNode)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // With only an else branch, every position gets the same view type.
    return when (val item = getItem(position)) {
      else -> VIEW_PRODUCT_TREE_LIST_ITEM_TYPE
    }
  }

  override fun createNewViewHolder(parent: ViewGroup, viewType: Int): ItemViewListHolder {
    return when (viewType) {
      VIEW_PRODUCT_TREE_LIST_ITEM_TYPE -> {
        val binding = ProductTreeListItemBinding.inflate(inflater, parent, false)
        ProductTreeListViewHolder(binding)
      }
      else -> throw IllegalArgumentException("Unknown view type $viewType")
    }
  }

  override fun onBindViewHolder(holder: ItemViewListHolder, position: Int) {
    // The cast holds because createNewViewHolder builds only ProductTreeListViewHolder.
    val item = getItem(position)
    (holder as ProductTreeListViewHolder).bind(item)
  }
}
